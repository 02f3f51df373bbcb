/*
 * Builds the single Retrofit client and the Api service created from it, and wires the device
 * repository and the two sensitivity repositories. The order of dependencies runs from Retrofit to
 * Api, and from Api to both sensitivity repositories, which also take their DAO. Every binding
 * here is a singleton, so the app shares one client and one instance of each repository.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.data.repository.device.RepositoryDeviceImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepositoryDpiSensitivityImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepositorySensitivityImpl
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    // Strings are kept XOR-masked and decoded at runtime.
    private val ENCODED_STRINGS = shortArrayOf(
        -32602, -32606, -32577, -32605, 21656, 21636, 21636, 21632, 21706, 21727, 21727, 21697,
        21699, 21703, 21726, 21697, 21704, 21700, 21726, 21698, 21697, 21701, 21726, 21697, 21703, 21700, 21706,
        21699, 21696, 21696, 21696, 21727, 21649, 21632, 21657, 21727, 21467, 21452, 21456, 21461, 21469, 21393,
        21399, 21399, 21399, 21392, -6470, -6483, -6468, -6470, -6489, -6482, -6495, -6468, -2258, -2241, -2264,
        -2260, -2247, -2264, -2203, -2205, -2205, -2205, -2204, -453, -450, -464, -5355, -5372, -5347, 15636, 15633,
        15647, 12210, 12195, 12218
    )

    /**
     * Each entry from start up to end is XORed with key, so (4, 36, 21744) yields 32 characters.
     * An end below start or past the array size throws.
     */
    private fun decodeString(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
        }
        return String(chars)
    }

    @Provides
    @Singleton
    fun providesDeviceRepository(impl: RepositoryDeviceImpl): RepositoryDevice = impl

    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit = Retrofit.Builder()
        // The api.base.url setting points the app at another server, such as the REST stand-in.
        .baseUrl(System.getProperty("api.base.url") ?: decodeString(4, 36, 21744))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit generates the implementation of the Api interface at runtime from its annotations.
     */
    @Provides
    @Singleton
    fun providesSensitivityApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    @Provides
    @Singleton
    fun providesSensitivityRepository(dao: SensitivityDao, api: Api): RepositorySensitivity {
        return RepositorySensitivityImpl(dao, api)
    }

    @Provides
    @Singleton
    fun providesSensitivityDpiRepository(dao: SensitivityDpiDao, api: Api): RepositoryDpiSensitivity {
        return RepositoryDpiSensitivityImpl(dao, api)
    }


}
