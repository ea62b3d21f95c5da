/*
 * Binds the view fields of MineFragment to the views inside an inflated layout and routes clicks
 * from many of them to the fragment. The constructor looks up each view by resource id in the
 * given root, casts it to the field's type and stores it on the fragment. For clickable views it
 * also keeps a private reference and installs a debounced listener that calls the fragment's
 * single onViewClicked method. unbind reverses this once: it clears the fragment's fields, removes
 * every listener it installed and drops its own references, so it must come after construction and
 * only once.
 */
package com.brimerio.jktc.module.user.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

/**
 * Implements the ButterKnife Unbinder contract, so the fragment holds this object after binding
 * and calls unbind when its views are being torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the bindings as
   * already released, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each of these private fields holds a view that received a click listener, kept here only so
   * unbind can call setOnClickListener(null) on it; views that are bound without a listener get no
   * such field.
   */
  private View ivHeadView;
  private View lyCompanySpaceView;
  private View tvDoctorView;

  private View tvFollowUpView;

  private View ivMsgView;

  private View tvLllnessView;

  private View lyOrderView;

  private View lyFamilyView;

  private View lyAccountSafeView;

  private View lyHelpView;

  private View lyShareView;

  private View lyCheckUpateView;

  private View lyAboutView;

  private View lyFeedbackView;

  private View tvLogoutView;

  private View tvZhongyiReportView;

  /**
   * Like the fields above, these keep the clickable report and archive views for unbind; every one
   * is assigned in the constructor, so unbind dereferences them without null checks.
   */
  private View tvArchivesInfoView;
  private View tvArchivesLifeView;
  private View tvArchivesMedicalView;
  private View tvArchivesSociologyView;
  private View tvHrReportView;
  private View tvPressReportView;
  private View tvAtrialFibrillationView;
  private View tvOwnCheckReportView;
  private View tvOwnMonthReportView;

  /**
   * The source view must already contain every id looked up below; the ButterKnife
   * findRequiredView helpers throw IllegalStateException when an id is missing and castView throws
   * when the view is not of the requested class, so one absent or mistyped view fails the whole
   * binding.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it first receives the raw lookup result, is then cast into
    // the fragment's field, stored in the matching private field and finally given a listener.
    View view;
    // The quoted description is used only in the exception message, so if view_Hint is absent from
    // the layout the error names field 'mViewHint'; this one takes a plain View and so needs no
    // cast.
    target.mViewHint = Utils.findRequiredView(source, R.id.view_Hint, "field 'mViewHint'");
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the view, so a second tap on any of these views before that post
    // runs is dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onViewClicked has to branch on v.getId(); tapping iv_head, for example, arrives there
        // with the id R.id.iv_head.
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType are looked up and cast in one step and get no
    // listener, so they need no private field and unbind only clears the fragment's reference.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
        TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'",
        TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
        RecyclerView.class);
    target.mViewUpdateHint = Utils.findRequiredView(source, R.id.view_update_hint, "field 'mViewUpdateHint'");
    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'",
        ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'",
        TextView.class);
    // A LinearLayout row that is both stored on the fragment and made clickable, so the tap target
    // is the whole row rather than a child inside it.
    view = Utils.findRequiredView(source, R.id.ly_company_space, "field 'mLyCompanySpace' and method 'onViewClicked'");
    target.mLyCompanySpace = Utils.castView(view, R.id.ly_company_space, "field 'mLyCompanySpace'", LinearLayout.class);
    lyCompanySpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'mTvDoctor' and method 'onViewClicked'");
    target.mTvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
    tvDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_up, "field 'mTvFollowUp' and method 'onViewClicked'");
    target.mTvFollowUp = Utils.castView(view, R.id.tv_follow_up, "field 'mTvFollowUp'", TextView.class);
    tvFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lllness, "field 'mTvLllness' and method 'onViewClicked'");
    target.mTvLllness = Utils.castView(view, R.id.tv_lllness, "field 'mTvLllness'", TextView.class);
    tvLllnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SettingBar is bound without a listener; clicks on this row are handled by the enclosing
    // ly_order layout bound next, and the same pairing repeats for the family, account, help,
    // feedback, share and about rows.
    target.mSettingBarOrder = Utils.findRequiredViewAsType(source, R.id.settingBar_order, "field 'mSettingBarOrder'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_order, "field 'mLyOrder' and method 'onViewClicked'");
    target.mLyOrder = Utils.castView(view, R.id.ly_order, "field 'mLyOrder'", LinearLayout.class);
    lyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarFamily = Utils.findRequiredViewAsType(source, R.id.settingBar_family, "field 'mSettingBarFamily'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_family, "field 'mLyFamily' and method 'onViewClicked'");
    target.mLyFamily = Utils.castView(view, R.id.ly_family, "field 'mLyFamily'", LinearLayout.class);
    lyFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarAccountSafe = Utils.findRequiredViewAsType(source, R.id.settingBar_account_safe, "field 'mSettingBarAccountSafe'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_account_safe, "field 'mLyAccountSafe' and method 'onViewClicked'");
    target.mLyAccountSafe = Utils.castView(view, R.id.ly_account_safe, "field 'mLyAccountSafe'", LinearLayout.class);
    lyAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarHelp = Utils.findRequiredViewAsType(source, R.id.settingBar_help, "field 'mSettingBarHelp'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_help, "field 'mLyHelp' and method 'onViewClicked'");
    target.mLyHelp = Utils.castView(view, R.id.ly_help, "field 'mLyHelp'", LinearLayout.class);
    lyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarCheckFeedback = Utils.findRequiredViewAsType(source, R.id.settingBar_check_feedback, "field 'mSettingBarCheckFeedback'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_feedback, "field 'mLyFeedback' and method 'onViewClicked'");
    target.mLyFeedback = Utils.castView(view, R.id.ly_feedback, "field 'mLyFeedback'", LinearLayout.class);
    lyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarShare = Utils.findRequiredViewAsType(source, R.id.settingBar_share, "field 'mSettingBarShare'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_share, "field 'mLyShare' and method 'onViewClicked'");
    target.mLyShare = Utils.castView(view, R.id.ly_share, "field 'mLyShare'", LinearLayout.class);
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the neighbouring rows, ly_check_upate is bound with no SettingBar of its own, so only
    // the LinearLayout is stored and made clickable.
    view = Utils.findRequiredView(source, R.id.ly_check_upate, "field 'mLyCheckUpate' and method 'onViewClicked'");
    target.mLyCheckUpate = Utils.castView(view, R.id.ly_check_upate, "field 'mLyCheckUpate'", LinearLayout.class);
    lyCheckUpateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarAbout = Utils.findRequiredViewAsType(source, R.id.settingBar_about, "field 'mSettingBarAbout'",
        SettingBar.class);
    view = Utils.findRequiredView(source, R.id.ly_about, "field 'mLyAbout' and method 'onViewClicked'");
    target.mLyAbout = Utils.castView(view, R.id.ly_about, "field 'mLyAbout'", LinearLayout.class);
    lyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongyi_report, "field 'mTvZhongyiReport' and method 'onViewClicked'");
    target.mTvZhongyiReport = Utils.castView(view, R.id.tv_zhongyi_report, "field 'mTvZhongyiReport'", TextView.class);
    tvZhongyiReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only text view: it is stored on the fragment but gets no listener, so clicks on it
    // do not reach onViewClicked.
    target.mTvPatientCount = Utils.findRequiredViewAsType(source, R.id.tv_patient_count, "field 'mTvPatientCount'",
        TextView.class);
    // The report and archive text views from here on are each stored on the fragment and also made
    // clickable, sharing the same onViewClicked dispatch as the rows above.
    view = Utils.findRequiredView(source, R.id.tv_archives_info, "field 'mTvArchivesInfo' and method 'onViewClicked'");
    target.mTvArchivesInfo = Utils.castView(view, R.id.tv_archives_info, "field 'mTvArchivesInfo'", TextView.class);
    tvArchivesInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_archives_life, "field 'mTvArchivesLife' and method 'onViewClicked'");
    target.mTvArchivesLife = Utils.castView(view, R.id.tv_archives_life, "field 'mTvArchivesLife'", TextView.class);
    tvArchivesLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_archives_medical, "field 'mTvArchivesMedical' and method 'onViewClicked'");
    target.mTvArchivesMedical = Utils.castView(view, R.id.tv_archives_medical, "field 'mTvArchivesMedical'", TextView.class);
    tvArchivesMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_archives_sociology, "field 'mTvArchivesSociology' and method 'onViewClicked'");
    target.mTvArchivesSociology = Utils.castView(view, R.id.tv_archives_sociology, "field 'mTvArchivesSociology'", TextView.class);
    tvArchivesSociologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hr_report, "field 'mTvHrReport' and method 'onViewClicked'");
    target.mTvHrReport = Utils.castView(view, R.id.tv_hr_report, "field 'mTvHrReport'", TextView.class);
    tvHrReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_press_report, "field 'mTvPressReport' and method 'onViewClicked'");
    target.mTvPressReport = Utils.castView(view, R.id.tv_press_report, "field 'mTvPressReport'", TextView.class);
    tvPressReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atrial_fibrillation, "field 'mTvAtrialFibrillation' and method 'onViewClicked'");
    target.mTvAtrialFibrillation = Utils.castView(view, R.id.tv_atrial_fibrillation, "field 'mTvAtrialFibrillation'", TextView.class);
    tvAtrialFibrillationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own_check_report, "field 'mTvOwnCheckReport' and method 'onViewClicked'");
    target.mTvOwnCheckReport = Utils.castView(view, R.id.tv_own_check_report, "field 'mTvOwnCheckReport'", TextView.class);
    tvOwnCheckReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment field is mTvMonthReport while the id and the private holder use the
    // own_month_report name; renaming the field means changing this binding and the matching line
    // in unbind together.
    view = Utils.findRequiredView(source, R.id.tv_own_month_report, "field 'mTvMonthReport' and method 'onViewClicked'");
    target.mTvMonthReport = Utils.castView(view, R.id.tv_own_month_report, "field 'mTvMonthReport'", TextView.class);
    tvOwnMonthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; the order is fragment fields first, then listeners, and after it
   * returns this object holds no views.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fragment's fields are
    // nulled through it.
    MineFragment target = this.target;
    // A second call finds the target already cleared and throws, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field work means that even if a later step throws, a retry is
    // rejected rather than repeating partial work.
    this.target = null;

    // Nulling every bound field lets the fragment release its view hierarchy while the fragment
    // object itself lives on; any fragment code that touches these fields after unbind will see
    // null.
    target.mViewHint = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvVersion = null;
    target.mRecyclerView = null;
    target.mViewUpdateHint = null;
    target.mIvCompanyLogo = null;
    target.mTvCompanyName = null;
    target.mLyCompanySpace = null;
    target.mTvDoctor = null;
    target.mTvFollowUp = null;
    target.mIvMsg = null;
    target.mTvLllness = null;
    target.mSettingBarOrder = null;
    target.mLyOrder = null;
    target.mSettingBarFamily = null;
    target.mLyFamily = null;
    target.mSettingBarAccountSafe = null;
    target.mLyAccountSafe = null;
    target.mSettingBarHelp = null;
    target.mLyHelp = null;
    target.mSettingBarCheckFeedback = null;
    target.mLyFeedback = null;
    target.mSettingBarShare = null;
    target.mLyShare = null;
    target.mLyCheckUpate = null;
    target.mSettingBarAbout = null;
    target.mLyAbout = null;
    target.mTvLogout = null;
    target.mTvZhongyiReport = null;
    target.mTvPatientCount = null;
    target.mTvArchivesInfo = null;
    target.mTvArchivesLife = null;
    target.mTvArchivesMedical = null;
    target.mTvArchivesSociology = null;
    target.mTvHrReport = null;
    target.mTvPressReport = null;
    target.mTvAtrialFibrillation = null;
    target.mTvOwnCheckReport = null;
    target.mTvMonthReport = null;

    // Each anonymous listener captured the fragment passed to the constructor, so clearing
    // this.target alone would leave the views still pointing at the fragment; removing the
    // listeners breaks that link and stops late clicks from reaching onViewClicked.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    lyCompanySpaceView.setOnClickListener(null);
    lyCompanySpaceView = null;
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvFollowUpView.setOnClickListener(null);
    tvFollowUpView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvLllnessView.setOnClickListener(null);
    tvLllnessView = null;
    lyOrderView.setOnClickListener(null);
    lyOrderView = null;
    lyFamilyView.setOnClickListener(null);
    lyFamilyView = null;
    lyAccountSafeView.setOnClickListener(null);
    lyAccountSafeView = null;
    lyHelpView.setOnClickListener(null);
    lyHelpView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    lyCheckUpateView.setOnClickListener(null);
    lyCheckUpateView = null;
    lyAboutView.setOnClickListener(null);
    lyAboutView = null;
    lyFeedbackView.setOnClickListener(null);
    lyFeedbackView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvZhongyiReportView.setOnClickListener(null);
    tvZhongyiReportView = null;
    tvArchivesInfoView.setOnClickListener(null);
    tvArchivesInfoView = null;
    tvArchivesLifeView.setOnClickListener(null);
    tvArchivesLifeView = null;
    tvArchivesMedicalView.setOnClickListener(null);
    tvArchivesMedicalView = null;
    tvArchivesSociologyView.setOnClickListener(null);
    tvArchivesSociologyView = null;
    tvHrReportView.setOnClickListener(null);
    tvHrReportView = null;
    tvPressReportView.setOnClickListener(null);
    tvPressReportView = null;
    tvAtrialFibrillationView.setOnClickListener(null);
    tvAtrialFibrillationView = null;
    tvOwnCheckReportView.setOnClickListener(null);
    tvOwnCheckReportView = null;
    // This is the final holder reference; once it is cleared, this object keeps neither the
    // fragment nor any of its views.
    tvOwnMonthReportView.setOnClickListener(null);
    tvOwnMonthReportView = null;
  }
}
