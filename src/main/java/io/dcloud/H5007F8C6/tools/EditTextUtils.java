package io.dcloud.H5007F8C6.tools;

import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 判空
     *
     * @param ets 需要判断的EditText数组
     * @return true 其中存在空， false 没有空
     */
    public static boolean isNulls(EditText... ets) {
        // Returns true at the first empty field. An empty array returns false.
        for (EditText tempEt : ets) {
            if (TextUtils.isEmpty(tempEt.getText().toString())) {
                return true;
            }
        }
        return false;
    }

}
