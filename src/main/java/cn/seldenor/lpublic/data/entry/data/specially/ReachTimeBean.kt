package cn.seldenor.lpublic.data.entry.data.specially

/** The reply to "arrived at the pickup point". */
class ReachTimeBean
