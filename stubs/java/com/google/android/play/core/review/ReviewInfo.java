// Stand-in for the Play in-app review token (com.google.android.play.core.review). The stand-in never hands one out.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
