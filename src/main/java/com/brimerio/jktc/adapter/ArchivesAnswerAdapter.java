/*
 * Binds each question to a row that either takes free text or offers tag options, and keeps the
 * question's answered records in step with what the user types or selects. convert picks the row
 * mode from getSingle and restores saved answers into the edit field or the tag selection. It then
 * installs a select listener and a text watcher that both write into item.getAnsweredList().
 * Selecting an option with children inserts those child questions into the shared list held in
 * context, and deselecting removes them before setNewData redraws. getDefaultDatas expands a set
 * of history question ids with the children of their chosen options.
 */
package com.brimerio.jktc.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Describe: 列表类型选择
 */
public class ArchivesAnswerAdapter<T extends ArchivesDetailBaseBean.question> extends BaseQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * The same list the base adapter displays; addChildNewData and removeChildNewData change it in
     * place, and setNewData repoints it so both stay the same object.
     */
    private List<T> context;

    public ArchivesAnswerAdapter(List<T> context) {
        super (R.layout.item_arichives_answer, context);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_answer, item.getTopic());
        final EditText etOther = helper.getView(R.id.et_other);
        // A watcher left on a recycled EditText by an earlier bind is stored under the
        // R.id.et_other key; removing it first keeps typing in this row from writing into another
        // question's answers.
        final Object oldWatcher = etOther.getTag(R.id.et_other);
        if (oldWatcher instanceof TextWatcher) {
            etOther.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        etOther.setLines(1);
        // "2" is a free-text question: only the edit field shows, and its unkeyed tag holds the
        // first answer option, whose id the watcher records with the text.
        if (item.getSingle().equals("2")) {
            etOther.setVisibility(View.VISIBLE);
            etOther.setTag(item.getAnswer().get(0));
            tagFlowLayout.setVisibility(View.GONE);
            //说明有答案记录
            if (item.getAnsweredList().size() > 0) {
                ArchivesDetailBaseBean.answeredList answeredList = item.getAnsweredList().get(0);
                //回显答案
                if (!ObjectUtils.isEmpty(answeredList)) {
                    // Text restored here, like the setText further down, lands before the new
                    // watcher is attached at the end of convert, so echoing a saved answer does
                    // not write it back.
                    helper.setText(R.id.et_other, answeredList.getAnswer());
                }
            }
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            etOther.setVisibility(View.GONE);
            // "0" passes a max select count of 1 and "1" passes -1; any other value leaves
            // whatever count the recycled layout had before.
            if (item.getSingle().equals("0")) {
                tagFlowLayout.setMaxSelectCount(1);
            } else if (item.getSingle().equals("1")) {
                tagFlowLayout.setMaxSelectCount(-1);
            }
            final ArchivesAnswerTagAdapter archivesAnswerTagAdapter = new ArchivesAnswerTagAdapter(item.getAnswer(), (Activity) mContext);
            tagFlowLayout.setAdapter(archivesAnswerTagAdapter);
            // Collects the indexes of options whose answerId has a saved record, e.g. option ids
            // 11, 12, 13 with a record for 12 give {1}; a saved option with attributes 1 also
            // reopens the edit field with its text and a length limit of getSize().
            HashSet<Integer> set = new HashSet<>();
            for (int i = 0; i < item.getAnswer().size(); i ++) {
                for (int j = 0; j < item.getAnsweredList().size(); j ++) {
                    if (item.getAnsweredList().get(j).getArchivesAnsId() == item.getAnswer().get(i).getAnswerId()) {
                        if (item.getAnswer().get(i).getAttributes() == 1) {
                            etOther.setVisibility(View.VISIBLE);
                            etOther.setText(item.getAnsweredList().get(j).getAnswer());
                            etOther.setTag(item.getAnswer().get(i));
                            etOther.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getAnswer().get(i).getSize())});
                        }
                        set.add(i);
                    }
                }
            }
            archivesAnswerTagAdapter.setSelectedList(set);
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Log.d(TAG, selectPosSet.toString());
                    // Each selection change rebuilds the answered records from scratch, creating
                    // the list when it is null or empty, and hides the edit field until a selected
                    // option needs it.
                    if (ObjectUtils.isEmpty(item.getAnsweredList())) {
                        item.setAnsweredList(new ArrayList<ArchivesDetailBaseBean.answeredList>());
                    } else {
                        item.getAnsweredList().clear();
                    }
                    etOther.setVisibility(View.GONE);
                    List<ArchivesDetailBaseBean.question> removeQuestions = new ArrayList<>();
                    List<ArchivesDetailBaseBean.question> addQuestions = new ArrayList<>();
                    for (int i = 0; i < item.getAnswer().size(); i ++) {
                        final ArchivesDetailBaseBean.answer answer = item.getAnswer().get(i);
                        if (selectPosSet.contains(i)) {
                            final ArchivesDetailBaseBean.answeredList answeredList = new ArchivesDetailBaseBean.answeredList();
                            answeredList.setArchivesAnsId(answer.getAnswerId());
                            // Only the first selected option with attributes 1 takes over the edit
                            // field, since the field is no longer GONE afterwards; such options
                            // record the field's current text, others record their own label.
                            if (answer.getAttributes() == 1 && etOther.getVisibility() == View.GONE) {
                                etOther.setVisibility(View.VISIBLE);
                                etOther.setTag(answer);
                                etOther.setFilters(new InputFilter[]{new InputFilter.LengthFilter(answer.getSize())});
                            }
                            if (answer.getAttributes() == 1) {
                                answeredList.setAnswer(etOther.getText().toString());
                            } else {
                                answeredList.setAnswer(answer.getAnswer());
                            }
                            item.getAnsweredList().add(answeredList);
                            //选择后，将其questions加入到数据集中
                            if (!ObjectUtils.isEmpty(answer.getChildren())) {
                                for (ArchivesDetailBaseBean.question question : answer.getChildren()) {
                                    // Children already in the list are skipped so reselecting adds
                                    // no duplicates; new ones are appended at the end by
                                    // addChildNewData.
                                    if (!context.contains(question)) {
                                        addQuestions.add(question);
                                    }
                                }
                            }
                        } else {
                            //清除问题的答案和其子问题
                            if (!ObjectUtils.isEmpty(answer.getChildren())) {
                                // Children of an unselected option lose their saved answers and
                                // are queued for removal; e.g. with options A and B where B holds
                                // children q1 and q2, selecting only A clears q1 and q2 and drops
                                // them from the list.
                                for (ArchivesDetailBaseBean.question question : answer.getChildren()) {
                                    question.getAnsweredList().clear();
                                    removeQuestions.add(question);
                                }
                            }
                        }
                    }
                    //移除没选项目下的子问题
                    if (removeQuestions.size() > 0) {
                        removeChildNewData(removeQuestions);
                    }
                    //添加选中项目下的子问题
                    if (addQuestions.size() > 0) {
                        addChildNewData(addQuestions);
                    }
                    // The list was changed in place, so setNewData is passed that same list to
                    // redraw the rows with the added or removed child questions.
                    if (removeQuestions.size() > 0 || addQuestions.size() > 0) {
                        setNewData(context);
                    }
                }
            });
        }

        // The watcher reads the unkeyed tag on each change, so it writes to whichever answer
        // option the field currently serves.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final Object tag = etOther.getTag();
                if (tag instanceof ArchivesDetailBaseBean.answer) {
                    final ArchivesDetailBaseBean.answer answer = (ArchivesDetailBaseBean.answer) tag;
                    final ArchivesDetailBaseBean.answeredList answeredList = new ArchivesDetailBaseBean.answeredList();
                    answeredList.setArchivesAnsId(answer.getAnswerId());
                    answeredList.setAnswer(s.toString());
                    boolean isExist = false;
                    // Upserts by archivesAnsId: an existing record with that id gets the new text,
                    // otherwise one record is appended.
                    if (ObjectUtils.isEmpty(item.getAnsweredList())) {
                        item.setAnsweredList(new ArrayList<ArchivesDetailBaseBean.answeredList>());
                    }
                    for (ArchivesDetailBaseBean.answeredList answeredList1 : item.getAnsweredList()) {
                        if (answeredList1.getArchivesAnsId() == answeredList.getArchivesAnsId()) {
                            answeredList1.setAnswer(answeredList.getAnswer());
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        item.getAnsweredList().add(answeredList);
                    }
                    Log.d(TAG, "afterTextChanged: " + s + "对象为：answer");
                }
            }
        };
        // Keeping the watcher under this key lets the next bind of this recycled view find and
        // remove it.
        etOther.setTag(R.id.et_other, watcher);
        etOther.addTextChangedListener(watcher);

    }

    /**
     * 添加子问题
     */
    public void addChildNewData(List<ArchivesDetailBaseBean.question> questions) {
        // Appends each question to the end of the shared list with an unchecked cast to T; null or
        // empty input does nothing, and no refresh happens here, which is why convert follows it
        // with setNewData.
        if (ObjectUtils.isEmpty(questions)) {
            return;
        }
        for (ArchivesDetailBaseBean.question question : questions) {
            context.add((T) question);
        }
    }

    /**
     * 移除没被选中项目的子问题
     */
    public void removeChildNewData(List<ArchivesDetailBaseBean.question> removeQuestions) {
        if (ObjectUtils.isEmpty(removeQuestions)) {
            return;
        }
        // Removes every entry whose archivesId matches any queued question, comparing ids rather
        // than object identity, through the iterator so the list can shrink during the walk.
        final Iterator<T> iterator = context.iterator();
        while (iterator.hasNext()) {
            final T next = iterator.next();
            for (ArchivesDetailBaseBean.question question : removeQuestions) {
                if (next.getArchivesId() == question.getArchivesId()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void setNewData(List<T> data) {
        // Repointing context keeps later child additions and removals acting on the list the base
        // adapter now shows.
        this.context = data;
        super.setNewData(data);
    }

    /**
     * 获取历史问题集合，包含其尾随所有子问题
     */
    public Set<Integer> getDefaultDatas(List<ArchivesDetailBaseBean.question> data, List<Integer> historyArchivesIds) {
        // Returns the history ids followed, in insertion order, by the archivesId of every child
        // of an answered option of a history question; e.g. history [5] where question 5 has a
        // record for option 11 with children 7 and 8 yields {5, 7, 8}.
        Set<Integer> result = new LinkedHashSet<>();
        result.addAll(historyArchivesIds);
        final Set<Integer> childQuestions = new LinkedHashSet<>();
        for (int i = 0; i < data.size(); i ++) {
            final List<ArchivesDetailBaseBean.answer> answers = data.get(i).getAnswer();
            final List<ArchivesDetailBaseBean.answeredList> answeredList1 = data.get(i).getAnsweredList();
            // Questions with no saved records contribute nothing, even when they are in the
            // history.
            if (answeredList1 == null || answeredList1.size() == 0) {
                continue;
            }
            final List<Integer> archivesAnsIds = Stream.of(answeredList1).map(ArchivesDetailBaseBean.answeredList::getArchivesAnsId).collect(Collectors.toList());
            // Children go into a separate set merged only after the loop, so result holds just the
            // history ids here and only one level of children is added.
            if (answers != null && result.contains(data.get(i).getArchivesId()) && archivesAnsIds != null) {
                for (int j = 0; j < answers.size(); j++) {
                    ArchivesDetailBaseBean.answer answer = answers.get(j);
                    if (archivesAnsIds.contains(answer.getAnswerId())) {
                        final List<ArchivesDetailBaseBean.question> questions = answer.getChildren();
                        if (ObjectUtils.isEmpty(questions)) {
                            continue;
                        }
                        for (ArchivesDetailBaseBean.question question : questions) {
                            final int archivesId = question.getArchivesId();
                            childQuestions.add(archivesId);
                        }
                    }
                }
            }
        }
        result.addAll(childQuestions);
        return result;
    }
}
