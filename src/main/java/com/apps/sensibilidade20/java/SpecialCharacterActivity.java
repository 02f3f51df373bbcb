/*
 * Hilt-injected activity that hosts the symbol keyboard. A ViewPager fed by MyPagerAdapter is
 * linked to the tab row, and the tab titles come from special_tab_names. Each keyboard page calls
 * addSymbol back on this activity. The text lives only in binding.editSpecial, which addSymbol,
 * deleteLastSymbol and copyNickname read or change. A banner loads only when the stored prefs show
 * no subscription.
 */
package com.apps.sensibilidade20.java;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.sensibilidade20.R;
import com.apps.sensibilidade20.core.SensibilidadeApp;
import com.apps.sensibilidade20.databinding.ActivitySpecialCharacterBinding;
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase;
import com.apps.sensibilidade20.java.adapter.MyPagerAdapter;

import java.text.BreakIterator;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Composes a nickname from symbol keyboards (one tab per set): a tapped symbol is appended to the
 * field, delete removes the last symbol, the copy icon puts the nickname on the clipboard.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class SpecialCharacterActivity extends Hilt_SpecialCharacterActivity {

    /**
     * Field-injected by Hilt during super.onCreate, so it can be used only after that call.
     */
    @Inject
    LoadBannerUseCase loadBannerUseCase;

    /**
     * Assigned in onCreate before the pager adapter is set, so addSymbol calls from keyboard pages
     * find it set.
     */
    private ActivitySpecialCharacterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecialCharacterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPagerSpecialText.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles below must be set
        // after it or they would be replaced.
        binding.tabs.setupWithViewPager(binding.viewPagerSpecialText);
        String[] names = getResources().getStringArray(R.array.special_tab_names);
        // The loop runs to the tab count taken from the adapter; names needs at least that many
        // entries or names[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            binding.tabs.getTabAt(i).setText(names[i]);
        }

        binding.ibBackCharacterSpecial.setOnClickListener(v -> finish());
        binding.btnDelete.setOnClickListener(v -> deleteLastSymbol());
        binding.imageEmoji.setOnClickListener(v -> copyNickname());

        // The flag is read from prefs only at creation, so a subscription change takes effect on
        // the next onCreate.
        if (!SensibilidadeApp.Companion.getPrefs().getSubscription()) {
            loadBannerUseCase.invoke(binding.viewAds.bannerContainer);
        }
    }

    public void addSymbol(String symbol) {
        binding.editSpecial.append(symbol);
        // Moves the cursor to the end so later symbols and deletes act on the tail; for example,
        // appending "x" to "ab" leaves the cursor at 3.
        binding.editSpecial.setSelection(binding.editSpecial.length());
    }

    /** Removes the last symbol as the user sees it: a whole character, never half of a surrogate pair. */
    private void deleteLastSymbol() {
        Editable text = binding.editSpecial.getText();
        // Returns early on empty text, because preceding(0) gives BreakIterator.DONE (-1) and
        // delete would reject that start.
        if (text == null || text.length() == 0) return;
        // preceding(length) gives the start of the last user-visible character. For example, with
        // "a" followed by a two-unit emoji, length is 3, preceding(3) is 1, and delete(1, 3)
        // removes the whole emoji.
        BreakIterator symbols = BreakIterator.getCharacterInstance();
        symbols.setText(text.toString());
        text.delete(symbols.preceding(text.length()), text.length());
    }

    private void copyNickname() {
        ClipboardManager clipboard = getSystemService(ClipboardManager.class);
        // The clip is labeled with the nickname string resource and holds the field's current text
        // as a CharSequence.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.nickname), binding.editSpecial.getText()));
        Toast.makeText(this, R.string.nickname_copied, Toast.LENGTH_SHORT).show();
    }
}
