/*
 * Page transformer that holds a page leaving toward the start in place by shifting it against its
 * scroll offset, so the next page appears to slide over it. The sign of the shift flips in
 * right-to-left layouts. Example: in a left-to-right layout, with a width of 1000 and a position
 * of -0.5, the translation is 500. Every other page gets no translation.
 */
package com.quarovex.live.module.visitors;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

import unnamed.DrawableUtil;

public class VisitorTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        if(position < -1){
            page.setTranslationX(0);
        }else if(position <= 1){
            if(position < 0){//[-1,0)
                if(DrawableUtil.isRtl()) {
                    page.setTranslationX(width * position);
                } else {
                    page.setTranslationX(-width * position);
                }
            }else{//[0,1]
                page.setTranslationX(0);
            }
        }else{
            page.setTranslationX(0);
        }
    }
}
