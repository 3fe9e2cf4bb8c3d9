package io.dcloud.H5007F8C6.sdk.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 极光推送别名、标签设置
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;

    /**
     * Callers increment this before each request and pass it as the sequence.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * Add or set with isAliasAction gives the device the alias; other actions are only logged.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && (tagAliasBean.action == ACTION_ADD || tagAliasBean.action == ACTION_SET)) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            Log.w(TAG, "unsupport action type: " + tagAliasBean.action);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
