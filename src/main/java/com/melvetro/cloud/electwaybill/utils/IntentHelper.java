/*
 * Starts activities with a slide transition through one shared, lazily created helper. It can
 * attach an optional Parcelable under "open_activity" and, for some calls, an "IS_EDIT" flag and
 * an "INDEX" position. Every start method except startActivityWithIntent fills one static Intent,
 * which getInstance replaces with a fresh one on every call. Each navigation must therefore go
 * through its own getInstance() call; reusing a stored reference carries over the class and extras
 * from the previous navigation.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

    /**
     * intent跳转助手
     *
     */
    public class IntentHelper {
        /**
         * 单例对象
         */
        private static IntentHelper instance;
        /**
         * Intent对象
         */
        private static Intent intent;
        /**
         * 私有构造函数
         */
        private IntentHelper(){
    
        }
        /**
         * 返回单例的IntentHelper对象
         * @return 单例 IntentHelper
         */
        public static IntentHelper getInstance() {
            if (instance == null) {
                synchronized (IntentHelper.class) {
                    if (instance == null) {
                        instance = new IntentHelper();
                    }
                }
            }
            // Runs on every call, not only the first, which is what clears extras left behind by a
            // previous navigation.
            intent = new Intent();
            return instance;
        }
    
        /**
         * 获取通过Intent中的OPEN_ACTIVITY传入的值（必须继承Parcelable接口才能传递的自定义类）
         * @return （可能有）OPEN_ACTIVITY传入的值
         */
        public <T> T getOpenActivity(Activity activity){
            // Returns null when there is no "open_activity" extra. T is not checked here, so a
            // wrong type surfaces as a ClassCastException where the caller assigns the result.
            return activity.getIntent().getParcelableExtra("open_activity");
        }

    /**
     * 开启activity，并关闭当前activity
     * @param from 当前的activity
     * @param to 要跳転的activity
     */
        public void startActivityAndFinish(Activity from, Class<? extends Activity> to){
            intent.setClass(from,to);
            from.startActivity(intent);
            // Applies the slide animation pair to the transition just started; it has to come
            // right after startActivity to take effect.
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            // Finishing after the start removes the caller from the back stack, so pressing Back
            // on the new screen does not return to it.
            from.finish();
        }
        /**
         * 通过Intent开启activity，并传递一个 parcelable 对象（一个自定义数据结构的值），同时 当前的activity不关闭
         * @param from 当前的activity
         * @param to 要跳転的activity
         */
        public void startActivityWithParcelableKeepOpen(Activity from,Class<? extends Activity> to, Parcelable openActivity){
            intent.setClass(from,to);
            // A null Parcelable adds no extra, and the target's getOpenActivity then returns null.
            putParcelableExtra(openActivity);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        /**
         * 通过Intent开启activity
         * @param from 当前的activity
         * @param to 要跳転的activity
         */
        public void startActivity(Activity from,Class<? extends Activity> to){
            intent.setClass(from,to);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        /**
         * 通过Intent开启activity，并传递一个用户包装好的intent对象
         * @param from 当前的activity
         * @param to 要跳転的activity
         * @param intent 携带全部参数的intent
         */
        public void startActivityWithIntent(Activity from,Class<? extends Activity> to,Intent intent){
            // Uses the caller's Intent rather than the shared one, so its extras arrive as given;
            // setClass changes the caller's Intent object itself.
            intent.setClass(from,to);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        /**
         * 通过Intent开启activity，并传递一个 parcelable 对象（一个自定义数据结构的值）
         * @param from 当前的activity
         * @param to 要跳転的activity
         */
        public void startActivityWithParcelable(Activity from,Class<? extends Activity> to,Parcelable data){
            intent.setClass(from,to);
            putParcelableExtra(data);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        /**
         * 通过Intent开启activity，并传递一个 parcelable 对象（一个自定义数据结构的值），同时指定activity是否处于编辑状态（isEdit）
         * @param from 当前的activity
         * @param to 要跳転的activity
         * @param data 传递的 parcelable 对象
         * @param isEdit 是否处于编辑状态
         */
        public void startActivityWithEditFlag(Activity from, Class<? extends Activity> to, Parcelable data,boolean isEdit){
            intent.setClass(from,to);
            //设置 isEdit 状态
            putParcelableAndEditFlag(data,isEdit);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        /**
         * 从一个非activity的类中，利用context启动一个activity
         * @param from 当前的context（context必须是一个activity对象）
         * @param to 要跳转的activity
         * @param parcelable 要传递的对象
         */
        public void startActivityFromContextAndFinish(Context from, Class<? extends Activity> to, Parcelable parcelable){
            intent.setClass(from,to);
            putParcelableExtra(parcelable);
            // No transition is overridden here. The cast that follows throws ClassCastException
            // for a non-Activity context, and only after the new activity has already been
            // started.
            from.startActivity(intent);
            ((Activity)from).finish();
        }
        /**
         * 从一个activity跳转到另一个activity，并等待返回的数据。（startActivityForResult）
         * @param from 当前的activity
         * @param to 要跳転的activity
         * @param data 输出（输入）给下一个 activity 数据
         * @param requestCode 请求返回码
         * @param isEdit 是否编辑状态
         * @param index 点击的下标
         */
        public void startActivityForResultWithIndex(Activity from, Class<? extends Activity> to, Parcelable data, int requestCode,boolean isEdit,int index){
            intent.setClass(from,to);
            //设置 isEdit 状态和点击下标
            putParcelableEditAndIndex(data,index,isEdit);
            // The result returns to from.onActivityResult with this requestCode; no slide
            // transition is set for this start.
            from.startActivityForResult(intent,requestCode);
        }

        public void finishWithAnimation(Activity activity){
            activity.finish();
            // Enter animation 0 means the screen underneath appears without an animation of its
            // own while this one plays exit_to_right.
            activity.overridePendingTransition(0,R.anim.exit_to_right);
        }
    
        /**
         * 往Intent中添加一个 parcelable 对象
         * @param parcelable 一个 parcelable 对象
         */
        private void putParcelableExtra(Parcelable parcelable){
            if (parcelable == null){
                return;
            }
            intent.putExtra("open_activity",parcelable);
        }
        private void putParcelableAndEditFlag(Parcelable parcelable,boolean isEdit){
            if (parcelable == null){
                return;
            }
            intent.putExtra("open_activity",parcelable);
            intent.putExtra("IS_EDIT",isEdit);
        }
        private void putParcelableEditAndIndex(Parcelable parcelable,int position,boolean isEdit){
            if (parcelable == null){
                return;
            }
            intent.putExtra("open_activity",parcelable);
            intent.putExtra("IS_EDIT",isEdit);
            intent.putExtra("INDEX",position);
        }
    }
