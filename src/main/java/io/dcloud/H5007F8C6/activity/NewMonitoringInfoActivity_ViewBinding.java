/*
 * Connects NewMonitoringInfoActivity's view fields to the views in a given hierarchy, and later
 * releases them. The constructor looks up 49 ids with ButterKnife's Utils.findRequiredViewAsType,
 * casts each to the declared widget class and stores it in the matching target field. unbind sets
 * those same 49 fields to null and then forgets the target. The calls must come in that order and
 * unbind only once: the fields are null before construction and after unbind, and a second unbind
 * throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

/**
 * T is bounded by NewMonitoringInfoActivity, so a subclass instance can be bound too. Because the
 * fields it writes have package access, this class must stay in the activity's package.
 */
public class NewMonitoringInfoActivity_ViewBinding<T extends NewMonitoringInfoActivity> implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind. unbind uses it both to reach the
     * fields and as the sign that the bindings are still live.
     */
    protected T target;

    /**
     * source is the view hierarchy searched for every id, and target receives the results. A
     * missing id, or a view of another class, makes the lookup throw an IllegalStateException
     * naming the quoted field. The constructor then stops at the first bad entry, with the earlier
     * fields already assigned.
     */
    public NewMonitoringInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The toolbar and title view are looked up like the inputs, and the activity passes both
        // to setToolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The month field and the six sales output fields use ids with the activity_add_monitoring
        // prefix, while the other groups use view_monitoring_item ids. The searched hierarchy must
        // therefore hold both sets.
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_month, "field 'etMonth'", EditText.class);
        // Ids ending in et_01 to et_06 map one to one onto fields 01 to 06 of the same group; for
        // example, view_monitoring_item_chanzhi_et_03 becomes etChanZhi03.
        target.etChanZhi01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_01, "field 'etChanZhi01'", EditText.class);
        target.etChanZhi02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_02, "field 'etChanZhi02'", EditText.class);
        target.etChanZhi03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_03, "field 'etChanZhi03'", EditText.class);
        target.etChanZhi04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_04, "field 'etChanZhi04'", EditText.class);
        target.etChanZhi05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_05, "field 'etChanZhi05'", EditText.class);
        target.etChanZhi06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_06, "field 'etChanZhi06'", EditText.class);
        target.etXiaoShouChanZhi01 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_01, "field 'etXiaoShouChanZhi01'", EditText.class);
        target.etXiaoShouChanZhi02 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_02, "field 'etXiaoShouChanZhi02'", EditText.class);
        target.etXiaoShouChanZhi03 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_03, "field 'etXiaoShouChanZhi03'", EditText.class);
        target.etXiaoShouChanZhi04 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_04, "field 'etXiaoShouChanZhi04'", EditText.class);
        target.etXiaoShouChanZhi05 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_05, "field 'etXiaoShouChanZhi05'", EditText.class);
        target.etXiaoShouChanZhi06 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_06, "field 'etXiaoShouChanZhi06'", EditText.class);
        // This group has four ids, matching the four fields etChanXiaoLv01 to 04.
        target.etChanXiaoLv01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_01, "field 'etChanXiaoLv01'", EditText.class);
        target.etChanXiaoLv02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_02, "field 'etChanXiaoLv02'", EditText.class);
        target.etChanXiaoLv03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_03, "field 'etChanXiaoLv03'", EditText.class);
        target.etChanXiaoLv04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_04, "field 'etChanXiaoLv04'", EditText.class);
        target.etChuKouJiaoHuoZhi01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_01, "field 'etChuKouJiaoHuoZhi01'", EditText.class);
        target.etChuKouJiaoHuoZhi02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_02, "field 'etChuKouJiaoHuoZhi02'", EditText.class);
        target.etChuKouJiaoHuoZhi03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_03, "field 'etChuKouJiaoHuoZhi03'", EditText.class);
        target.etChuKouJiaoHuoZhi04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_04, "field 'etChuKouJiaoHuoZhi04'", EditText.class);
        target.etChuKouJiaoHuoZhi05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_05, "field 'etChuKouJiaoHuoZhi05'", EditText.class);
        target.etChuKouJiaoHuoZhi06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_06, "field 'etChuKouJiaoHuoZhi06'", EditText.class);
        // Unlike its neighbours, this id has no et segment, so renaming it in the layout means
        // changing this line to match.
        target.etSheBeiLiYongLv01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_shebeiliyonglv_01, "field 'etSheBeiLiYongLv01'", EditText.class);
        target.etYingYeShouRu01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_01, "field 'etYingYeShouRu01'", EditText.class);
        target.etYingYeShouRu02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_02, "field 'etYingYeShouRu02'", EditText.class);
        target.etYingYeShouRu03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_03, "field 'etYingYeShouRu03'", EditText.class);
        target.etYingYeShouRu04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_04, "field 'etYingYeShouRu04'", EditText.class);
        target.etYingYeShouRu05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_05, "field 'etYingYeShouRu05'", EditText.class);
        target.etYingYeShouRu06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_06, "field 'etYingYeShouRu06'", EditText.class);
        target.etLiRunZongE01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_01, "field 'etLiRunZongE01'", EditText.class);
        target.etLiRunZongE02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_02, "field 'etLiRunZongE02'", EditText.class);
        target.etLiRunZongE03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_03, "field 'etLiRunZongE03'", EditText.class);
        target.etLiRunZongE04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_04, "field 'etLiRunZongE04'", EditText.class);
        target.etLiRunZongE05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_05, "field 'etLiRunZongE05'", EditText.class);
        target.etLiRunZongE06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_06, "field 'etLiRunZongE06'", EditText.class);
        // The receivable, stock and product groups each bind three ids, 01 to 03.
        target.etYingShouZhangKuan01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_01, "field 'etYingShouZhangKuan01'", EditText.class);
        target.etYingShouZhangKuan02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_02, "field 'etYingShouZhangKuan02'", EditText.class);
        target.etYingShouZhangKuan03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_03, "field 'etYingShouZhangKuan03'", EditText.class);
        target.etCunHuo01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_01, "field 'etCunHuo01'", EditText.class);
        target.etCunHuo02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_02, "field 'etCunHuo02'", EditText.class);
        target.etCunHuo03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_03, "field 'etCunHuo03'", EditText.class);
        target.etChanChengPin01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_01, "field 'etChanChengPin01'", EditText.class);
        target.etChanChengPin02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_02, "field 'etChanChengPin02'", EditText.class);
        target.etChanChengPin03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_03, "field 'etChanChengPin03'", EditText.class);
        // The last two ids put et before the group name; these fields show the achievement and
        // question text.
        target.etShengChanJingYing01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_et_shengchanjingying_01, "field 'etShengChanJingYing01'", EditText.class);
        target.etShengChanJingYing02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_et_shengchanjingying_02, "field 'etShengChanJingYing02'", EditText.class);
    }

    /**
     * Releases the view references so the activity no longer points at the views. It can succeed
     * only once, since it clears target at the end.
     */
    @Override
    public void unbind() {
        // A local copy lets the null check and all the clearing work from one read of the field.
        T target = this.target;
        // A second call finds target null and throws here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same 49 fields the constructor set, in the same order. Any field added to the
        // constructor needs a matching line here, or its view stays referenced after unbind.
        target.toolbar = null;
        target.tvTitle = null;
        // From here on, the setText calls in findMonitorByIdSuccess would dereference null, so a
        // result must be delivered before unbind runs.
        target.etMonth = null;
        target.etChanZhi01 = null;
        target.etChanZhi02 = null;
        target.etChanZhi03 = null;
        target.etChanZhi04 = null;
        target.etChanZhi05 = null;
        target.etChanZhi06 = null;
        target.etXiaoShouChanZhi01 = null;
        target.etXiaoShouChanZhi02 = null;
        target.etXiaoShouChanZhi03 = null;
        target.etXiaoShouChanZhi04 = null;
        target.etXiaoShouChanZhi05 = null;
        target.etXiaoShouChanZhi06 = null;
        target.etChanXiaoLv01 = null;
        target.etChanXiaoLv02 = null;
        target.etChanXiaoLv03 = null;
        target.etChanXiaoLv04 = null;
        target.etChuKouJiaoHuoZhi01 = null;
        target.etChuKouJiaoHuoZhi02 = null;
        target.etChuKouJiaoHuoZhi03 = null;
        target.etChuKouJiaoHuoZhi04 = null;
        target.etChuKouJiaoHuoZhi05 = null;
        target.etChuKouJiaoHuoZhi06 = null;
        target.etSheBeiLiYongLv01 = null;
        target.etYingYeShouRu01 = null;
        target.etYingYeShouRu02 = null;
        target.etYingYeShouRu03 = null;
        target.etYingYeShouRu04 = null;
        target.etYingYeShouRu05 = null;
        target.etYingYeShouRu06 = null;
        target.etLiRunZongE01 = null;
        target.etLiRunZongE02 = null;
        target.etLiRunZongE03 = null;
        target.etLiRunZongE04 = null;
        target.etLiRunZongE05 = null;
        target.etLiRunZongE06 = null;
        target.etYingShouZhangKuan01 = null;
        target.etYingShouZhangKuan02 = null;
        target.etYingShouZhangKuan03 = null;
        target.etCunHuo01 = null;
        target.etCunHuo02 = null;
        target.etCunHuo03 = null;
        target.etChanChengPin01 = null;
        target.etChanChengPin02 = null;
        target.etChanChengPin03 = null;
        target.etShengChanJingYing01 = null;
        target.etShengChanJingYing02 = null;

        // Cleared last, after every field, so the object marks itself unbound only once the
        // release is complete.
        this.target = null;
    }
}
