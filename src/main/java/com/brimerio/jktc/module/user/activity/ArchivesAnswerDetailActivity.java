/*
 * Shows one archive's questions in a list and submits the user's answers. It works in one of two
 * modes: as a single archive opened from the user's own archive list, or as one of two guide steps
 * after registration. The source extra picks the mode. prepare reads the extras, initView and
 * initRecyclerView shape the title bar and list header, onReloadApi asks the presenter for
 * questions, and getArchivesAnswerSuccess flattens the reply into the adapter. onViewClicked walks
 * that same flattened list to build and send the answers. The presenter's success callbacks then
 * either close the screen with RESULT_OK or move the guide on through start().
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.adapter.ArchivesAnswerAdapter;
import com.brimerio.jktc.bean.ArchivesAnswerBean;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesDetailBaseContract;
import com.brimerio.jktc.module.user.mvp.presenter.ArchivesDetailBasePresenter;
import com.brimerio.jktc.utils.UserInfoHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 档案问题列表
 */
public class ArchivesAnswerDetailActivity extends BaseMvpActivity<ArchivesDetailBasePresenter> implements ArchivesDetailBaseContract.View {

    @BindView(R.id.lv_subcategory)
    RecyclerView mLvSubcategory;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    TextView mTvTitle;

    /**
     * Holds the flattened question list, parents first, that the adapter shows and that
     * onViewClicked submits.
     */
    private ArchivesDetailBaseBean showArchivesDetailBaseBean;
    private ArchivesAnswerAdapter<ArchivesDetailBaseBean.question> adapter;
    /**
     * Sent as the submitted bean's id. In the guide flow it stays 0, because start() passes 0 and
     * onReloadApi fetches by type instead.
     */
    private int archivesId = 0;
    private String title = "";

    /**
     * Values 1 and 2 are the two guide steps, in the order start() walks them. Value 3 is the
     * standalone screen.
     */
    public static final int SOURCE_REGIST_HABIT = 1;
    public static final int SOURCE_REGIST_MEDICAL_HISTORY = 2;
    public static final int SOURCE_MINE = 3;

    /**
     * Defaults to SOURCE_MINE when the extra is missing, which is what happens when
     * ArchivesListActivity opens this screen.
     */
    private int source;

    @Override
    protected View getLoadView() {
        return mLvSubcategory;
    }


    /**
     * Launches from the current top activity, so it needs no Context argument. start() uses it to
     * chain the habit step into the medical-history step.
     */
    public static void start(int archivesId, String title, int source) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ArchivesAnswerDetailActivity.class);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void prepare() {
        super.prepare();
        archivesId = getIntent().getIntExtra("archivesId", 0);
        source = getIntent().getIntExtra("source", SOURCE_MINE);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // In the guide flow the button says continue and the bar offers skip. The title moves out
        // of the bar into a list header that initRecyclerView adds.
        if (source != SOURCE_MINE) {
            mTvSubmit.setText("继续");
        }
        if (source != SOURCE_MINE) {
            mTitlebar.setLineVisible(false);
            mTitlebar.setRightTitle("跳过");
            mTitlebar.setTitle("");
        } else {
            mTitlebar.setTitle(title);
        }
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();

    }

    private void initRecyclerView() {
        // Starts with no data. Rows arrive through setNewData once the presenter replies.
        adapter = new ArchivesAnswerAdapter<>(null);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mLvSubcategory.setLayoutManager(layoutManager);
        mLvSubcategory.setAdapter(adapter);

        //引导流程中标题作为列表头部展示
        if (source != SOURCE_MINE) {
            View headerView = View.inflate(this,R.layout.headerview_archives_detail,null);
            mTvTitle = headerView.findViewById(R.id.tv_title);
            mTvTitle.setText(title);
            adapter.addHeaderView(headerView);
        }
    }


    /**
     * Skip advances through start() without submitting any answers.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        start();
    }

    /**
     * Moves the guide forward: the habit step opens the medical-history step with archivesId 0,
     * and the medical-history step opens RecommendActivity. SOURCE_MINE does nothing, and this
     * activity is not finished here.
     */
    public void start() {

        if (source == SOURCE_REGIST_HABIT) {
            //跳转到慢性病史的问题集
            start(0, "您的慢性病史", SOURCE_REGIST_MEDICAL_HISTORY);
        } else if (source == SOURCE_REGIST_MEDICAL_HISTORY) {
            //跳转到推荐页面
            ActivityUtils.startActivity(RecommendActivity.class);
        }
    }


    @Override
    public void onBackPressed() {
        // Leaving the guide by Back opens login/registration and logs the user out, instead of
        // returning to the previous step.
        if (source != SOURCE_MINE) {
            ActivityUtils.startActivity(LoginRegistActivity.class);
            UserInfoHelper.getInstance().logOut();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void saveArchivesAnsSuccess() {
        // RESULT_OK is the code ArchivesListActivity checks before it reloads its list.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void saveGuideArchivesAnswerSuccess() {
        // A saved guide step moves on the same way skip does.
        start();
    }

    @Override
    public void getArchivesAnswerSuccess(ArchivesDetailBaseBean bean) {
        // An empty reply leaves both the list and showArchivesDetailBaseBean unchanged.
        if (ObjectUtils.isEmpty(bean))
            return;

        showArchivesDetailBaseBean = new ArchivesDetailBaseBean();

        List<ArchivesDetailBaseBean.question> showArchivesAnswerList = new ArrayList<>();
        // The ids returned here are matched against child questions below. This local set shadows
        // the archivesId field.
        Set<Integer> archivesId = adapter.getDefaultDatas(bean.getContext(), bean.getDefaultList());
        Map<Integer, ArchivesDetailBaseBean.question> titleQuestionMap = new LinkedHashMap<>();
        // Keeps only the first question per archivesId. The parent map is filled before the id
        // loop, so an empty id set still gives the parents.
        for (ArchivesDetailBaseBean.question q : bean.getContext()) {
            if (!titleQuestionMap.containsKey(q.getArchivesId())) {
                //将父问题加入元素组中
                titleQuestionMap.put(q.getArchivesId(), q);
            }
        }
        // Example: the parents have archivesId 5, 5 and 7, and the set is {9}. If an answer of the
        // second 5 holds child 9, the final list is [first 5, 7, child 9], because children are
        // searched under every question, including duplicates dropped from the map. Children
        // follow the set's iteration order.
        for (Integer id : archivesId) {
            int idValue = id;
            for (ArchivesDetailBaseBean.question q : bean.getContext()) {
                // A child matched under several parents is added once per match.
                for (ArchivesDetailBaseBean.answer ans : q.getAnswer()) {
                    for (ArchivesDetailBaseBean.question question : ans.getChildren()) {
                        if (question.getArchivesId() == idValue) {
                            showArchivesAnswerList.add(question);
                        }
                    }
                }
            }
        }

        // Parents go in front, in the order the server sent them.
        int index = 0;
        for (Integer key : titleQuestionMap.keySet()) {
            showArchivesAnswerList.add(index++, titleQuestionMap.get(key));
        }

        // The default list is carried over unchanged; only the context is rebuilt.
        showArchivesDetailBaseBean.setContext(showArchivesAnswerList);
        showArchivesDetailBaseBean.setDefaultList(bean.getDefaultList());

        // The adapter gets the same list that onViewClicked walks, so both work on the same
        // question objects.
        adapter.setNewData(showArchivesDetailBaseBean.getContext());

    }

    @Override
    protected ArchivesDetailBasePresenter getPresenter() {
        return new ArchivesDetailBasePresenter();
    }


    /**
     * Does nothing until getArchivesAnswerSuccess has run, because it reads
     * showArchivesDetailBaseBean. One question with no answer entry, or any empty answer, stops
     * the whole submit with a toast, and nothing is sent.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (showArchivesDetailBaseBean == null) {
            return;
        }
        // The guide flow sends only the archives list, so this id matters only on the standalone
        // screen.
        ArchivesAnswerBean bean = new ArchivesAnswerBean();
        bean.setId(archivesId);
        List<ArchivesAnswerBean.Archives> archivesList = new ArrayList<>();
        for (ArchivesDetailBaseBean.question q : showArchivesDetailBaseBean.getContext()) {
            ArchivesAnswerBean.Archives archives = new ArchivesAnswerBean.Archives();
            archives.setArchivesId(q.getArchivesId());
            List<ArchivesAnswerBean.ArchivesAns> archivesAnswerList = new ArrayList<>();
            if (q.getAnsweredList().size() <= 0) {
                ToastUtils.showLong("请完善所有题目");
                return;
            }
            for (ArchivesDetailBaseBean.answeredList al : q.getAnsweredList()) {
                if(StringUtils.isEmpty(al.getAnswer())){
                    ToastUtils.showLong("请完善所有题目");
                    return;
                }
                ArchivesAnswerBean.ArchivesAns ans = new ArchivesAnswerBean.ArchivesAns();
                ans.setArchivesAnsId(al.getArchivesAnsId());
                ans.setAnswer(al.getAnswer());
                archivesAnswerList.add(ans);
            }
            archives.setArchivesAnsList(archivesAnswerList);
            archivesList.add(archives);
        }
        bean.setArchivesList(archivesList);

        // The loading dialog opens only after every question passes the checks above, so a submit
        // rejected with a toast never shows it.
        showLoadingDialog();
        if(source == SOURCE_REGIST_HABIT || source == SOURCE_REGIST_MEDICAL_HISTORY){
            mPresenter.saveGuideArchivesAnswer(bean.getArchivesList());
        }else {
            mPresenter.saveArchivesAns(bean);
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // The guide steps fetch by type rather than by id: "life" for the habit step, and
        // "chronic" for any other source that is not SOURCE_MINE.
        if (source == SOURCE_MINE) {
            mPresenter.getArchivesAnswer(archivesId);
        } else {
            mPresenter.getGuideArchivesAnswer(source == SOURCE_REGIST_HABIT ? "life" : "chronic");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_archives_answer;
    }
}
