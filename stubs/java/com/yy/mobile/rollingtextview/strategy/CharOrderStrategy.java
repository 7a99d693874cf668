// Stand-in for RollingTextView's strategy type (com.github.YvesCheung:RollingText).
package com.yy.mobile.rollingtextview.strategy;

/** How characters roll from the old text to the new. */
public interface CharOrderStrategy {
}
