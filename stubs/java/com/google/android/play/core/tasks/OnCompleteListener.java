// Stand-in for the Play Core OnCompleteListener (com.google.android.play.core.tasks).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
