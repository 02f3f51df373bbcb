package com.apps.sensibilidade20.presentation.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.databinding.ActivityMainBinding
import com.apps.sensibilidade20.presentation.ui.setting.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding

    // Created in onCreate: its init checks the subscription and reads the remote config.
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme chosen in the settings, remembered across restarts.
        SettingViewModel.applyTheme(SensibilidadeApp.prefs.darkTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as NavHostFragment
        val navController = navHostFragment.navController
        // Each tab opens its screen on top of the home screen, once.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId, null, navOptions {
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            })
            true
        }
        viewModel.isSubscribed.observe(this) {}
    }
}
