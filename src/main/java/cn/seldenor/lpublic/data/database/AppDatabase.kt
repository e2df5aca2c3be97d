/*
 * Room database of four tables: the user, the driver's config, stored locations and distances;
 * each DAO getter below opens one of them.
 */
package cn.seldenor.lpublic.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.config.dao.ConfigDao
import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.BDLocationBean
import cn.seldenor.lpublic.data.database.bean.BDdistanceBean
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.database.dao.BDLocationDao
import cn.seldenor.lpublic.data.database.dao.DistanceDao
import cn.seldenor.lpublic.data.database.dao.UserDao

/** The app's Room database: the signed-in user, the driver's config, stored locations and distances. */
@Database(
    entities = [UserBean::class, ConfigEntity::class, BDLocationBean::class, BDdistanceBean::class],
    version = 1,
    exportSchema = false
)
/**
 * Version 1 without an exported schema: changing any entity needs a version bump and a migration,
 * or opening an existing database fails.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun configDao(): ConfigDao
    abstract fun bdLocationDao(): BDLocationDao
    abstract fun distanceDao(): DistanceDao
}
