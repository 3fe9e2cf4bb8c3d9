package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.view.View;

public final class IndustrialMapClickListener implements View.OnClickListener {
    private final IndustrialMapActivity activity;
    private final String first;
    private final String second;
    private final String third;
    private final Bundle bundle;

    public IndustrialMapClickListener(IndustrialMapActivity industrialMapActivity, String str, String str2, String str3, Bundle bundle) {
        this.activity = industrialMapActivity;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$null$1$IndustrialMapActivity(this.first, this.second, this.third, this.bundle, view);
    }
}
