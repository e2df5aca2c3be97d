package cn.seldenor.lpublic.data.entry.data.main

/** The reply to going on or off duty. */
class Dispatch
