/*
 * Pops a view into place: both scale axes are set to zero, then each gets its own spring toward
 * full size.
 */
package unnamed;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class SpringAnimationUtil {

    /**
     * Grows the view from nothing to full size with a bouncy spring.
     */
    public static void scaleAnimationBySpring(View view) {
        // Starting at zero makes the view grow from nothing; the spring's target of 1f is full
        // size.
        view.setScaleX(0f);
        view.setScaleY(0f);
        // Scale X and Y run as two springs with the same settings, so they stay in step.
        for (DynamicAnimation.ViewProperty property : new DynamicAnimation.ViewProperty[]{DynamicAnimation.SCALE_X, DynamicAnimation.SCALE_Y}) {
            SpringAnimation animation = new SpringAnimation(view, property, 1f);
            animation.getSpring()
                    .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_LOW);
            animation.start();
        }
    }
}
