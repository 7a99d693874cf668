package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新尾部接口，继承之后可以制作特殊的尾部
 * <p>
 * Footer Interface, After inherit this, can make a special tail
 */
public interface RefreshFooter extends RefreshComponent {

    /**
     *
     * 设置没有更多数据
     *
     * Set the sign has no more data
     *
     * @param noMoreData true:没有更多数据了  Set the sign has no more data to true.
     * @return 是否支持 Is support set the sign
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

    /**
     * 完成刷新
     *
     * Complete refresh
     *
     * @param kernel   RefreshLayout
     * @param success  数据是否成功刷新或加载  True, if the data has been successfully refreshed or loaded to complete.
     * @return 完成动画所需要时间 Complete the required time
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout kernel, boolean success);

    // <========================= 状态改变回调 -- The state is changed to regulate the callback  =========================>

    /**
     * 状态改变事件
     *
     * The state of the change event
     *
     * @param oldState 旧状态 Old states
     * @param newState 新状态 New state
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
    // <========================= 事件回调 -- Event callback =========================>

    /**
     * 开始刷新或者加载时候触发事件
     * <p>
     * Starting trigger events when refreshing or loading
     *
     * @param kernel   RefreshLayout
     * @param height  高度 Height
     * @param maxDragHeight 最大拖动高度  Maximum drag Height
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayout kernel, int height, int maxDragHeight);
    /**
     * 开始释放时触发事件
     *
     * Start trigger events when released
     *
     * @param kernel   RefreshLayout
     * @param height  高度 Height
     * @param maxDragHeight 最大拖动高度 Maximum drag Height
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout kernel, int height, int maxDragHeight);

    /**
     * 拖动事件 Drag the event
     *
     * @param isDragging 拖动开始或结束 Dragging started or ended
     * @param percent  拖动超出的百分比 Drag beyond a percentage
     * @param offset   拖动高度 Drag Height
     * @param height 高度 Height
     * @param maxHeadHeight 最大拖动高度 Maximum drag Height
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxHeadHeight);


    /**
     * 水平拖动事件 Horizontal drag the event
     *
     * @param percentX    视图横向拖动百分比  Horizontal drag the view the percentage
     * @param offsetX 视图横向拖动距离px Horizontal drag the view a distance px
     * @param offsetMax   最大可拖动的距离px The maximum distance can be drag px
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 初始化
     *
     * @param kernel       RefreshKernel
     * @param height      原始高度 Original height
     * @param maxDragHeight 最大拖动高度 The maximum drag height
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);



    /**
     * 这个方法才是你需要操作的界面(如果不需要操作,你可以return this)
     *
     * This method is the interface that you need to manipulate(If you do not need to manipulate, you can return this)
     *
     * @return 视图 The view
     */
    @Override
    @NonNull
    View getView();

    /**
     * 是否支持水平拖动
     *
     * Whether to support horizontal drag
     * @return true 支持 Support
     */
    @Override
    boolean isSupportHorizontalDrag();

    /**
     * 获取样式
     *
     * Get the style
     *
     * @return 样式 The style
     */
    @Override
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * Set theme colors
     *
     * @param colors 主题颜色 theme colors
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int ... colors);
}
