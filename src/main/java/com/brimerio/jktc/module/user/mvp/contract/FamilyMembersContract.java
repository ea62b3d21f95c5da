/*
 * Declares a presenter that lists family members and deletes one by guidance id, and a view
 * receiving the list or the deleted item's position.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.FamilyMembersItemBean;

import java.util.List;

public interface FamilyMembersContract {
    interface Presenter{
        void getFamilyMembers();
        void deleteFamilyMember(String guidanceId,int position);
    }
    interface View extends BaseMvpView{
        void getFamilyMembersSuccess(List<FamilyMembersItemBean> list);
        void deleteFamilyMemberSuccess(int position);
    }
}
