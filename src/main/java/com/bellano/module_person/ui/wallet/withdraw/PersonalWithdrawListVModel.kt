package com.bellano.module_person.ui.wallet.withdraw

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
import com.bellano.module_person.base.BaseListVModel

class PersonalWithdrawListVModel : BaseListVModel() {

    private fun requestOrderList(page: Int) {
        withUserToken { _, token ->
            getApiService().getWithdrawList(token, page)
                .subscribe(object :
                    BaseObserver<Results<BaseListEntity<WithdrawItemEntity>>>() {
                    override fun onSuccess(t: Results<BaseListEntity<WithdrawItemEntity>>) {
                        // A non-zero code or null data makes no setListData call, so the list is
                        // left as it was.
                        if (t.code == 0 && t.data != null) {
                            // a full page of 10 records means more pages may follow
                            if (t.data?.records != null && t.data?.records!!.size == 10) {
                                setListData(t.data?.records, 0)
                            } else {
                                // A short or null page passes 1 instead of 0; for example, 7
                                // records gives 1.
                                setListData(t.data?.records, 1)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure, setListData gets null with -1.
                        setListData(null, -1)
                    }
                })
        }
    }

    override fun loadPage(page: Int) {
        requestOrderList(page)
    }
}
