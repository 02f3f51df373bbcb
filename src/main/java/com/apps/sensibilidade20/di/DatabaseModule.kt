/*
 * Hilt module in the application-wide component that builds the Room database once and exposes its
 * DAOs and the repository implementations under their domain interfaces. A consumer asks for
 * AppDatabase, a DAO or a repository interface. Hilt takes each DAO from the single database and
 * builds each Impl from the graph, and this module only returns that Impl as its interface.
 */
package com.apps.sensibilidade20.di

import android.content.Context
import androidx.room.Room
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.repository.favorite.FavoriteRepositoryImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepoSensibilidadeDpiImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepoSensibilidadeImpl
import com.apps.sensibilidade20.data.repository.subscritions.SubscriptionRepositoryImpl
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "sensibilidade.db").build()

    /**
     * DAO providers are unscoped, so each injection calls the DAO getter again on the same
     * database.
     */
    @Provides
    fun providesSensitivityDao(db: AppDatabase): SensitivityDao = db.sensitivityDao()

    @Provides
    fun providesSensitivityDpiDao(db: AppDatabase): SensitivityDpiDao = db.sensitivityDpiDao()

    @Provides
    fun providesFavoriteDao(db: AppDatabase): FavoriteDao = db.favoriteDao()

    /**
     * These providers are unscoped, so each injection site gets whatever instance Hilt builds for
     * the Impl, a new one unless the Impl class is scoped itself.
     */
    @Provides
    fun providesRepoSensibilidade(impl: RepoSensibilidadeImpl): RepoSensibilidade = impl

    @Provides
    fun providesRepoSensibilidadeDpi(impl: RepoSensibilidadeDpiImpl): RepoSensibilidadeDpi = impl

    @Provides
    fun providesFavoriteRepository(impl: FavoriteRepositoryImpl): FavoriteRepository = impl

    @Provides
    fun providesSubscriptionRepository(impl: SubscriptionRepositoryImpl): SubscriptionRepository = impl
}
