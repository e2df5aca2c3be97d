package com.bellano.module_person.ui.wallet.withdraw

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
import cn.seldenor.intercitybus.viewmode.BaseListVModel
import com.bellano.module_person.base.requestWithToken

class PersonalWithdrawListVModel : BaseListVModel() {

    private fun requestOrderList(page: Int) {
        requestWithToken { _, token ->
            getOrderApi().getWithdrawList(token, page)
                .subscribe(object :
                    BaseObserver<Results<BaseListEntity<WithdrawItemEntity>>>() {
                    override fun onSuccess(t: Results<BaseListEntity<WithdrawItemEntity>>) {
                        // A non-zero code or null data makes no loadOver call, so the list is
                        // left as it was.
                        if (t.code == 0 && t.data != null) {
                            // a full page of 10 records means more pages may follow
                            if (t.data?.records != null && t.data?.records!!.size == 10) {
                                loadOver(t.data?.records, 0)
                            } else {
                                // A short or null page passes 1 instead of 0; for example, 7
                                // records gives 1.
                                loadOver(t.data?.records, 1)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure, loadOver gets null with -1.
                        loadOver(null, -1)
                    }
                })
        }
    }

    override fun loadData(page: Int) {
        requestOrderList(page)
    }
}
