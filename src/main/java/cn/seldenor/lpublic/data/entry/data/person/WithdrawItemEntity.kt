package cn.seldenor.lpublic.data.entry.data.person

/** One withdrawal record of the driver. */
class WithdrawItemEntity
