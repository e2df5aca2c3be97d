package cn.seldenor.lpublic.data.entry.data.main

/** One pop-up ad. */
class PopAd
