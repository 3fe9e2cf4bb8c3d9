/*
 * Connects the views of the my-tab layout to a MyTabFragment, and unbind undoes that link. The
 * constructor looks up each required view by id in source, stores some of them in the fragment's
 * fields and sends clicks on fifteen of them to fragment methods. Four views (head image, login
 * text, logout row, project-report row) are both stored and clickable. The username text and the
 * push switch are only stored, and the other eleven views are only clickable. Each clickable view
 * is also kept in a private field here so that unbind can remove its listener; unbind works once
 * per instance.
 */
package io.dcloud.H5007F8C6.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.view.CircleImageView;

/**
 * T allows the same binding to serve MyTabFragment or a subclass, and every listener below calls
 * its method on this typed target.
 */
public class MyTabFragment_ViewBinding<T extends MyTabFragment> implements Unbinder {
    /**
     * Holds the fragment from construction until unbind sets it to null, and the null value is
     * also how unbind detects a second call.
     */
    protected T target;

    /**
     * One field per clickable view, kept only so unbind can clear that view's listener; the views
     * that are only stored have no field here.
     */
    private View ivHeadView;
    private View tvLoginView;
    private View llLogoutView;
    private View clProjectReportView;
    private View clClearCacheView;
    private View clMyServiceView;
    private View clMyPrivateView;
    private View clMyBaomingView;
    private View clAboutMyView;
    private View clLinkClientView;
    private View clShareView;
    private View clMyCollectView;
    private View clMyCancelledView;
    private View ivAlterPassView;
    private View ivNotificationView;

    /**
     * source is the root to search; any id missing from it makes the lookup throw at once, so a
     * layout lacking even one of these ids fails here rather than on a later click.
     */
    public MyTabFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message of the lookup, naming the field and
        // method that needed this id.
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_iv_head, "field 'ivHead' and method 'uploadHead'");
        target.ivHead = Utils.castView(view, R.id.fragment_my_tab_iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener drops a further click that comes in before the previous click
        // has been handled, so a quick double tap calls uploadHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadHead(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_tv_login, "field 'tvLogin' and method 'toLogin'");
        target.tvLogin = Utils.castView(view, R.id.fragment_my_tab_tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin(v);
            }
        });
        // Stored with a type check and given no listener, so no view field or unbind cleanup
        // beyond nulling the target field is needed.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_tv_username, "field 'tvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_ll_logout, "field 'llLogout' and method 'logout'");
        target.llLogout = Utils.castView(view, R.id.fragment_my_tab_ll_logout, "field 'llLogout'", LinearLayout.class);
        llLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_project_report, "field 'clProjectReport' and method 'projectReport'");
        target.clProjectReport = Utils.castView(view, R.id.fragment_my_tab_cl_project_report, "field 'clProjectReport'", ConstraintLayout.class);
        clProjectReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.projectReport(v);
            }
        });
        // Like tvUsername, the push switch is only assigned; toggling it is not routed to any
        // fragment method here.
        target.switchPush = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_switch_push, "field 'switchPush'", Switch.class);
        // From here on the views are not put into the fragment at all; only their click routing is
        // set up, and this field is the only reference to each view.
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_clear_cache, "method 'clearCache'");
        clClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearCache(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_service, "method 'onService'");
        clMyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onService(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_private, "method 'onPrivate'");
        clMyPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivate(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_baoming, "method 'onBaoMing'");
        clMyBaomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBaoMing(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_about_my, "method 'aboutMy'");
        clAboutMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutMy(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_link_client, "method 'linkClient'");
        clLinkClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linkClient(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_share, "method 'shareApp'");
        clShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareApp(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_collect, "method 'myCollect'");
        clMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myCollect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_cancelled, "method 'cancelled'");
        clMyCancelledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelled(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_iv_alter_pass, "method 'alterPass'");
        ivAlterPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alterPass(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_tab_iv_notification, "method 'toNotification'");
        ivNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toNotification(v);
            }
        });
    }

    /**
     * Must be called once, after the constructor; it clears the fragment's view fields first, then
     * detaches and drops every listener view.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of calling
        // setOnClickListener on fields that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the six fields the constructor assigned on the fragment are cleared; the eleven
        // listener-only views never touched the fragment.
        target.ivHead = null;
        target.tvLogin = null;
        target.tvUsername = null;
        target.llLogout = null;
        target.clProjectReport = null;
        target.switchPush = null;

        // Each anonymous listener captures target, so clearing it breaks the link from the view
        // back to the fragment.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        llLogoutView.setOnClickListener(null);
        llLogoutView = null;
        clProjectReportView.setOnClickListener(null);
        clProjectReportView = null;
        clClearCacheView.setOnClickListener(null);
        clClearCacheView = null;
        clMyServiceView.setOnClickListener(null);
        clMyServiceView = null;
        clMyPrivateView.setOnClickListener(null);
        clMyPrivateView = null;
        clMyBaomingView.setOnClickListener(null);
        clMyBaomingView = null;
        clAboutMyView.setOnClickListener(null);
        clAboutMyView = null;
        clLinkClientView.setOnClickListener(null);
        clLinkClientView = null;
        clShareView.setOnClickListener(null);
        clShareView = null;
        clMyCollectView.setOnClickListener(null);
        clMyCollectView = null;
        clMyCancelledView.setOnClickListener(null);
        clMyCancelledView = null;
        ivAlterPassView.setOnClickListener(null);
        ivAlterPassView = null;
        ivNotificationView.setOnClickListener(null);
        ivNotificationView = null;

        // Set last, after all cleanup succeeded, so this instance counts as unbound only once
        // every listener is gone.
        this.target = null;
    }
}
