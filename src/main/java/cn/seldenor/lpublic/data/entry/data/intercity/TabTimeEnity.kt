package cn.seldenor.lpublic.data.entry.data.intercity

/** A date tab of the intercity shift list. */
class TabTimeEnity
