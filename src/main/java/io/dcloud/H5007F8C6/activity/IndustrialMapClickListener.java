/*
 * Forwards a click on any view to IndustrialMapActivity.openEnterprise, passing the enterprise id,
 * name, status string and bundle fixed at construction, plus the clicked view.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.view.View;

public final class IndustrialMapClickListener implements View.OnClickListener {
    private final IndustrialMapActivity activity;
    private final String entId;
    private final String entName;
    private final String customStatus;
    private final Bundle bundle;

    public IndustrialMapClickListener(IndustrialMapActivity activity, String entId, String entName, String customStatus, Bundle bundle) {
        this.activity = activity;
        this.entId = entId;
        this.entName = entName;
        this.customStatus = customStatus;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the four values captured by the constructor.
        this.activity.openEnterprise(this.entId, this.entName, this.customStatus, this.bundle, view);
    }
}
