package cn.seldenor.lpublic.data.entry.data.specially

/** The reply to grabbing a special-car order. */
class SpecialSubmit
