/*
 * Supplies the IM status panel through get(), which always returns a no-op implementation: a
 * zero-size transparent View whose status and print calls do nothing. IMStatusViewManagerImpl is
 * the full panel. It inflates status_view and shows auth and connection status lines, a device id
 * line that copies itself to the clipboard when tapped, and a list of log entries colored by
 * Android log level. Its updates are posted through a Handler, so text and list changes run on the
 * thread that constructed it, in the order they were posted.
 */
package com.quarovex.live.data.im;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseApplication;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.databinding.PrintItemBinding;
import com.quarovex.live.databinding.StatusViewBinding;

import unnamed.AnalyticsManager;
import unnamed.AppLog;

public final class IMStatusViewManager {
    // Log level colors
    public static final int COLOR_ASSERT = Color.parseColor("#AA66CC");
    public static final int COLOR_DEBUG = Color.parseColor("#33B5E5");
    public static final int COLOR_ERROR = Color.parseColor("#FF4444");
    public static final int COLOR_INFO = Color.parseColor("#99CC00");
    public static final int COLOR_VERBOSE = Color.parseColor("#BBBBBB");
    public static final int COLOR_WARN = Color.parseColor("#FFBB33");

    /**
     * Created when the class is first loaded, so BaseApplication.getInstance() must already return
     * the application by then; get() hands out this same instance every time.
     */
    private static final IMStatusViewManagerInterface manager = new EmptyIMStatusViewImpl();


    /**
     * Private so the class is only used through its static members.
     */
    private IMStatusViewManager() {

    }

    public static IMStatusViewManagerInterface get() {
        return manager;
    }

    /**
     * No-op implementation: it keeps one empty View and ignores every status and print call.
     */
    public static class EmptyIMStatusViewImpl implements IMStatusViewManagerInterface {
        private View view;

        public EmptyIMStatusViewImpl() {
            view = new View(BaseApplication.getInstance());
            // Zero width and height, so the view takes no space wherever getView's result is
            // added.
            view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setAuthStatus(String content) {
        }

        @Override
        public void setConnectStatus(String content) {

        }

        @Override
        public void print(int level, String tag, String msg) {
        }
    }

    /**
     * Full panel implementation. It must be constructed on a thread with a Looper, because new
     * Handler() binds to the current thread's Looper and throws without one.
     */
    public static class IMStatusViewManagerImpl implements IMStatusViewManagerInterface {
        private StatusViewBinding mBinding;
        private PrintAdapter adapter;
        private Handler mHandler;
        private RecyclerView.LayoutManager mLayoutManager;
        /**
         * Read only in the constructor. While false, the list gets no layout manager or adapter
         * and this object is not passed to AppLog, so print still fills the adapter but nothing
         * displays it.
         */
        private boolean enableLog = false;
        private ClipboardManager mClipboardManager;

        public IMStatusViewManagerImpl() {
            mHandler = new Handler();
            adapter = new PrintAdapter();
            Application app = BaseApplication.getInstance();
            // Inflated with a null parent, so the root stays unattached until a caller adds
            // getView() to a container.
            mBinding = StatusViewBinding.bind(LayoutInflater.from(app).inflate(R.layout.status_view, null, false));
            if (enableLog) {
                // Passes this object to AppLog.setImPrinter, then wires the list together with its
                // clear button e and toggle button i.
                AppLog.setImPrinter(this);
                mLayoutManager = new LinearLayoutManager(app);
                mBinding.c.setLayoutManager(mLayoutManager);
                mBinding.c.setItemAnimator(null);
                mBinding.c.setAdapter(adapter);
                // setNewData(null) empties the list.
                mBinding.e.setOnClickListener(v -> adapter.setNewData(null));
                mBinding.i.setOnClickListener(v -> {
                    toggleLog();
                });
            } else {
                // Flips c, e, g and b's root once from their inflated visibility, then hides i so
                // the log can't be toggled back.
                toggleLog();
                mBinding.i.setVisibility(View.GONE);
            }
            // Shows the analytics device id; setClipboardView makes a tap copy this whole text.
            mBinding.j.setText("TGA DeviceId:" + AnalyticsManager.getInstance().getDeviceId());
            setClipboardView();
        }

        private void setClipboardView() {
            mClipboardManager = (ClipboardManager) VideoChatApp.get().getSystemService(Context.CLIPBOARD_SERVICE);
            mBinding.j.setOnClickListener(v -> {
                // getSystemService may return null, in which case a tap does nothing.
                if (mClipboardManager != null) {
                    // Copies the full text, prefix included, for example "TGA DeviceId:abc".
                    ClipData clipData = ClipData.newPlainText("share_code", mBinding.j.getText());
                    mClipboardManager.setPrimaryClip(clipData);
                }
            });
        }

        /**
         * Uses c's visibility as the state. If c is visible, c, e, g and b's root are hidden and i
         * gets the show caption. Otherwise all four are shown and i gets the hide caption.
         */
        private void toggleLog() {
            if (mBinding.c.getVisibility() == View.VISIBLE) {
                mBinding.c.setVisibility(View.GONE);
                mBinding.e.setVisibility(View.GONE);
                mBinding.g.setVisibility(View.GONE);
                mBinding.b.getRoot().setVisibility(View.GONE);
                mBinding.i.setText("显示日志");
            } else {
                mBinding.c.setVisibility(View.VISIBLE);
                mBinding.e.setVisibility(View.VISIBLE);
                mBinding.g.setVisibility(View.VISIBLE);
                mBinding.b.getRoot().setVisibility(View.VISIBLE);
                mBinding.i.setText("隐藏日志");
            }
        }

        @Override
        public View getView() {
            return mBinding.getRoot();
        }

        @Override
        public void print(int level, String tag, String msg) {
            // The entry is added on the Handler's thread. The list follows new entries only when
            // it cannot scroll further down, meaning the user is already at the bottom. For
            // example, with 10 entries shown at the bottom, the 11th is added and the list scrolls
            // to position 10. If the user has scrolled up, the position is left alone.
            // mLayoutManager is null when logging is disabled, which skips the scroll.
            mHandler.post(() -> {
                adapter.addData(new PrintInfo(level, tag, msg));
                // 检查控件是否可以向下滚动
                if (mLayoutManager != null && !mBinding.c.canScrollVertically(1)) {
                    mLayoutManager.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }

        @Override
        public void setAuthStatus(String content) {
            // Posted like print, so the label changes on the Handler's thread; content goes after
            // a fixed prefix.
            mHandler.post(() -> mBinding.d.setText(String.format("认证状态：%s", content)));
        }

        @Override
        public void setConnectStatus(String content) {
            // Same as setAuthStatus, writing to f instead of d.
            mHandler.post(() -> mBinding.f.setText(String.format("连接状态：%s", content)));
        }

        public static class PrintAdapter extends BaseQuickAdapter<PrintInfo, PrintHolder> {
            public PrintAdapter() {
                // Layout id 0 is not used, because onCreateDefViewHolder inflates each row from
                // PrintItemBinding.
                super(0);
            }

            @NonNull
            @Override
            public PrintHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new PrintHolder(PrintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void convert(@NonNull PrintHolder helper, PrintInfo item) {
                helper.convert(item);
            }
        }

        /**
         * One log line as passed to print; filter holds the tag.
         */
        public static class PrintInfo {
            public int level;
            public String filter;
            public String message;

            public PrintInfo(int level, String filter, String message) {
                this.level = level;
                this.filter = filter;
                this.message = message;
            }
        }

        public static class PrintHolder extends BaseViewHolder {
            private PrintItemBinding mBinding;

            public PrintHolder(PrintItemBinding binding) {
                super(binding.getRoot());
                this.mBinding = binding;

                // Typeface is set once per holder, since convert only changes text and color.
                mBinding.c.setTypeface(null, Typeface.NORMAL);
                mBinding.b.setTypeface(null, Typeface.NORMAL);
                mBinding.d.setTypeface(null, Typeface.NORMAL);
            }

            /**
             * Maps an android.util.Log level to a letter in c and one color for c, b and d; for
             * example, Log.WARN gives "W" in COLOR_WARN. The tag and message are set after the
             * switch for every level, so a recycled row never keeps its old text.
             */
            public void convert(PrintInfo item) {
                int level = item.level;
                switch (level) {
                    case Log.VERBOSE:
                        mBinding.c.setText("V");
                        mBinding.c.setTextColor(COLOR_VERBOSE);
                        mBinding.b.setTextColor(COLOR_VERBOSE);
                        mBinding.d.setTextColor(COLOR_VERBOSE);
                        break;
                    case Log.DEBUG:
                        mBinding.c.setText("D");
                        mBinding.c.setTextColor(COLOR_DEBUG);
                        mBinding.b.setTextColor(COLOR_DEBUG);
                        mBinding.d.setTextColor(COLOR_DEBUG);
                        break;
                    case Log.INFO:
                        mBinding.c.setText("I");
                        mBinding.c.setTextColor(COLOR_INFO);
                        mBinding.b.setTextColor(COLOR_INFO);
                        mBinding.d.setTextColor(COLOR_INFO);
                        break;
                    case Log.WARN:
                        mBinding.c.setText("W");
                        mBinding.c.setTextColor(COLOR_WARN);
                        mBinding.b.setTextColor(COLOR_WARN);
                        mBinding.d.setTextColor(COLOR_WARN);
                        break;
                    case Log.ERROR:
                        mBinding.c.setText("E");
                        mBinding.c.setTextColor(COLOR_ERROR);
                        mBinding.b.setTextColor(COLOR_ERROR);
                        mBinding.d.setTextColor(COLOR_ERROR);
                        break;
                    case Log.ASSERT:
                    default:
                        // Any other level is shown as assert
                        mBinding.c.setText("A");
                        mBinding.c.setTextColor(COLOR_ASSERT);
                        mBinding.b.setTextColor(COLOR_ASSERT);
                        mBinding.d.setTextColor(COLOR_ASSERT);
                        break;
                }
                mBinding.b.setText(item.filter);
                mBinding.d.setText(item.message);
            }

        }
    }
}
