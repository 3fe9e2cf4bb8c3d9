package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kear.mvp.utils.ExtendMap;

// Opens the technology detail screen for the clicked item of the first list
class ProductionResearchDockingActivity$2 implements BaseQuickAdapter.OnItemClickListener {
	final ProductionResearchDockingActivity activity;

	ProductionResearchDockingActivity$2(ProductionResearchDockingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes activity.resultList directly, which holds only while the adapter shows
		// that same list. The id goes on as the "id" extra.
		String tempId = ((ExtendMap)this.activity.resultList.get(position)).getString("id");
		Bundle bundle = new Bundle();
		bundle.putString("id", tempId);
		this.activity.forward(TechnologyScreenActivity.class, bundle);
	}
}
