package mots.recherche;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.ActivityPageCallback;
import app.ui.AdCallback;
import app.ui.ButtonBackground;
import app.ui.EmailAction;
import app.ui.ExitAction;
import app.ui.FacebookAction;
import app.ui.GhostModeHint;
import app.ui.HideClickListener;
import app.ui.LetterInputFilter;
import app.ui.NoOpListener;
import app.ui.OverlayPermissionAction;
import app.ui.OverlayPermissionClickListener;
import app.ui.PanelSlideAction;
import app.ui.RateAction;
import app.ui.ResetSearchListener;
import app.ui.ResultsSortListener;
import app.ui.SearchClickListener;
import app.ui.SelectCancelListener;
import app.ui.ServiceStarter;
import app.ui.ShareAction;
import app.ui.ShowCancelAction;
import app.ui.ShowPanelListener;
import app.ui.SlideOutView;
import app.ui.SortListener;
import app.ui.SpinnerAdapter;
import app.ui.ThemeSwitchListener;
import app.ui.ToggleClickListener;
import app.ui.TouchIgnoreListener;
import app.ui.WordListAdapter;
import app.ui.WordModel.ScoredWord;
import app.ui.WordModel.WordItem;
import app.ui.WordModel.WordEntry;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable, and the listener, adapter and callback objects built here are
 * given this activity, so they can reach its views and lists directly; renaming or retyping a
 * field can affect those classes.
 */
@SuppressLint("Registered")
public class BiriciSayfa extends AppCompatActivity {
    /**
     * Starting value of infoState before onCreate replaces it with the saved "bilgi" preference,
     * whose default is also 0; only the value 1 changes behaviour, by adding GhostModeHint.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Request code that onActivityResult expects.
     */
    private static final int REQUEST_CODE = 102;
    /**
     * Display size in pixels, read once in onCreate before any view is sized; nearly every width,
     * height, margin and text size below is a percentage of one of these, and square buttons use
     * the height for both sides so they stay square on any aspect ratio.
     */
    public float screenHeight;
    public float screenWidth;
    public TextView helpButton;
    public RelativeLayout progressLayout;
    public EditText inputField;
    public RelativeLayout adLayout, bottomLayout, mainLayout, topBarLayout, menuPanel, descriptionLayout, themeLayout;
    public RelativeLayout fameLayout, rankLayout;
    public Textkenar searchButton, clearButton;
    public ArrayList<ScoredWord> sourceItems = new ArrayList<>();
    public ArrayList<WordItem> sourceWordItems = new ArrayList<>();
    public ArrayList<ScoredWord> filteredItems;
    /**
     * Rows shown by wordRecycler: the length spinner clears and refills this list, each
     * WordListAdapter built here receives it, and fetchDefinition looks up a word by its index in
     * it, so a position must refer to the list as currently filled.
     */
    public ArrayList<WordItem> filteredWordItems;
    /**
     * Candidate words for the length filter; the length spinner reads dictionaryWords while
     * prefixBuilder holds text and dictionaryWordsAlt while it is empty.
     */
    public List<String> dictionaryWords, dictionaryWordsAlt;
    /**
     * Letter values indexed like the alphabet string: scoreWord adds letterScores[k] for a
     * character found at index k of alphabet, so each index of alphabet needs an entry here.
     */
    public int[] letterScores;
    public ObjectAnimator translationAnimator;
    public ScrollView descriptionScroll;
    /**
     * Drawable shown on the first theme button; onCreate overwrites it from the "draw" preference
     * before setupThemeButtons reads it.
     */
    public int themeResId = R.drawable.a1;
    public int selectedMode = 1;
    /**
     * Loaded from string resources in onCreate; alphabet is the string scoreWord searches.
     */
    public String alphabet, alphabetAlt;
    /**
     * Labels of the length spinner: index 0 is the header, and index i from 1 to 11 stands for
     * word length i + 1, which is why the filter compares lengths with position + 1.
     */
    public ArrayList<String> lengthOptions;
    public ArrayAdapter<String> sectionAdapter;
    public RecyclerView wordRecycler;
    public WordListAdapter wordAdapter;
    public TextView menuButton, infoButton, bdButton, menuTitle, ghostModeItem, shareMenuItem, rateMenuItem, emailMenuItem, facebookMenuItem, helpMenuItem, closeMenuItem, sortAlphaButton, biggestWordView,  descriptionTitle, totalWordsView;
    public EditText startsWithField, containsField, endsWithField;
    public TextView themeButton1, themeButton2, themeButton3, themeButton4, themeButton5, themeButton6,
            themeButton7, themeButton8, themeButton9, themeButton10, themeButton11;
    public List<TextView> themeViews = new ArrayList<>();
    /**
     * Loaded from the "bilgi" preference; when it is 1, onCreate attaches GhostModeHint to the
     * layout pass.
     */
    public int infoState = DEFAULT_STATE;
    /**
     * True after the game mode spinner selects its second entry and false after the first; the
     * length spinner uses it to choose between the rankLayout header and the totals plus best-word
     * display, and every WordListAdapter built here receives it.
     */
    public boolean textModeActive = false;
    /**
     * Filled line by line from the kelime1.txt asset by the thread started in onCreate, so it can
     * still be growing while the page is in use; wordsLoading tells when that thread has finished.
     */
    public ArrayList<WordEntry> loadedWords = new ArrayList<>();
    public StringBuilder definitionsBuilder = new StringBuilder();
    /**
     * queryBuilder's text is passed to the WordListAdapter built after a length is chosen; the
     * length spinner reads prefixBuilder only for its length, which picks the word source.
     */
    public StringBuilder queryBuilder;
    public StringBuilder prefixBuilder;
    public int lastSelectedIndex = 0;
    public ProgressBar progressBar;
    public int lastSelectedCount = 0;
    public SharedPreferences preferences;

    public InterstitialAd interstitialAd;
    public AdView adView;
    public boolean adShown = false;
    /**
     * Starts true and is set to false by the loading thread after its loop ends, whether the file
     * was read fully or an IOException stopped it, so false means finished rather than succeeded.
     */
    public boolean wordsLoading = true;
    /**
     * Builds the lists and the score table when the activity object is created, before onCreate,
     * so the spinner listeners and the loading thread find these fields already set.
     */
    public BiriciSayfa() {
        // Thirty values, read by scoreWord through the index of a character in alphabet.
        this.letterScores = new int[]{1, 3, 4, 1, 1, 4, 2, 2, 1, 6, 4, 2, 3, 1, 2, 4, 10, 1, 1, 1, 1, 6, 3, 8, 10, 3, 6, 8, 6 , 0};
        this.queryBuilder = new StringBuilder();
        this.prefixBuilder = new StringBuilder();
        this.dictionaryWords = new ArrayList<>();
        this.dictionaryWordsAlt = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.filteredWordItems = new ArrayList<>();
    }

    @SuppressLint({"SetTextI18n", "CutPasteId", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        // The screen stays on while this window is visible, and the system UI flag hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.birincisayfa1);
        // The action bar is hidden when the theme supplies one, leaving the whole window to the
        // layout built below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The soft keyboard is asked to show whenever this window gets input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Metrics come from the default display, so every size below is computed once, in pixels,
        // for the display as it is at creation time.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // Both alphabet strings come from resources, which resolve for the current configuration,
        // and letterScores is matched to alphabet only by index.
        this.alphabet = getText(R.string.harf).toString();
        this.alphabetAlt = getText(R.string.harf2).toString();
        //#region--------------------------- BIRINCI LAYOT --------------------------------------------------------
        this.progressLayout = findViewById(R.id.birincilayotprogres);
        // The progress overlay keeps its space but stays hidden. It has the same 56% height as
        // wordRecycler.
        this.progressLayout.setVisibility(View.INVISIBLE);
        // The cast applies to screenHeight before the multiplication, so the rest is integer
        // arithmetic: a 1920-pixel-high screen gives 1920 * 56 / 100 = 1075 after truncation.
        progressLayout.getLayoutParams().height = (int) screenHeight * 56 / 100;
        progressLayout.getLayoutParams().width = (int) screenWidth;
        ButtonBackground progressBackground =
                new ButtonBackground(progressLayout, (int) screenHeight * 30 / 100);
        progressBackground.setInsetBackground(Color.parseColor("#80232324"), 6,
                Color.BLACK, 0, 8, false);

        this.progressBar = findViewById(R.id.progressBar);
        // The progress spinner is a square whose side is 10% of the screen height, 192 pixels on a
        // 1920-pixel display.
        progressBar.getLayoutParams().height = (int) screenHeight * 10 / 100;
        progressBar.getLayoutParams().width = (int) screenHeight * 10 / 100;

        this.wordRecycler = findViewById(R.id.recycler_view);
        wordRecycler.getLayoutParams().height = (int) screenHeight * 56 / 100;
        // Default shared preferences hold the saved window background, the theme drawable and
        // infoState; the saved values are drawable resource ids.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // arakapilan is the window background drawable id, kelimeanaekran1 when nothing is saved;
        // the kelimeanaekran drawables passed to bindThemeClick come from the same set.
        int arakapilan = preferences.getInt("arakapilan", R.drawable.kelimeanaekran1);
        themeResId = preferences.getInt("draw", R.drawable.a1) ;
        infoState = preferences.getInt("bilgi", 0 );
        this.mainLayout = findViewById(R.id.birincisayfaRelativeLayout);
        // The saved background is applied to the window, so it shows behind every transparent
        // view, including topBarLayout, whose color is set to 0, fully transparent, on the next
        // lines.
        getWindow().setBackgroundDrawableResource(arakapilan);
        this.topBarLayout = findViewById(R.id.ustbirinci);
        this.topBarLayout.setBackgroundColor(0);
        // The top bar spans the full width and is 6% of the screen height.
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(
                (int) screenWidth, (int) screenHeight * 6 / 100);
        // These verbs take no anchor, so the id only acts as a non-zero "true".
        topBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.birincisayfaRelativeLayout);
        topBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.birincisayfaRelativeLayout);
        this.topBarLayout.setLayoutParams(topBarParams);
        this.fameLayout = findViewById(R.id.fame);
        // fameLayout starts removed from layout; a click on it goes to HideClickListener.
        this.fameLayout.setVisibility(View.GONE);
        this.fameLayout.setOnClickListener(new HideClickListener(this));
        // The menu panel is three quarters of the screen wide and the full screen high.
        RelativeLayout.LayoutParams menuPanelParams = new RelativeLayout.LayoutParams(
                (int) screenWidth * 3 / 4, (int) screenHeight);
        // The negative left margin equals the panel width, so the panel starts fully off-screen: on a 1080-pixel-wide screen it is 810 wide with a margin of
        // -810.
        menuPanelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        menuPanelParams.setMargins(-(int) screenWidth * 3 / 4, 0, 0, 0);
        this.menuPanel = findViewById(R.id.menu);
        this.menuPanel.setLayoutParams(menuPanelParams);
        // Touches on the panel go to SlideOutView, which gets the activity twice, as
        // PanelSlideAction and the menu row listeners below do.
        this.menuPanel.setOnTouchListener(new SlideOutView(this, this));
        //#region--------------------------- MENU AYARLARI --------------------------------------------------------
        this.menuTitle = findViewById(R.id.menuust);
        // The menu header matches the panel width and the top bar height, both derived from the
        // same percentages of the screen.
        this.menuTitle.getLayoutParams().height = (int) screenHeight * 6 / 100;
        this.menuTitle.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.menuTitle.setBackgroundColor(Color.parseColor("#5060fc"));
        this.menuTitle.setText(getText(R.string.menu));
        this.menuTitle.setTypeface(null, Typeface.BOLD);
        this.menuTitle.setTextColor(Color.WHITE);
        this.menuTitle.setGravity(Gravity.CENTER);
        this.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 3 / 100);
        this.menuTitle.setOnTouchListener(new PanelSlideAction(this, this));
        // setCompoundDrawables draws a drawable with its current bounds, so each icon gets
        // explicit square bounds of 6% of the screen height per side; with its default empty
        // bounds the icon would have zero size.
        Drawable menuDrawable = getResources().getDrawable(R.drawable.icon);
        menuDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);

        // Each menu row below follows the same recipe: 8% of the screen height, the panel's width,
        // a left icon, bold black text at 2.5% of the height and a touch listener that receives
        // the activity.
        this.ghostModeItem = findViewById(R.id.menutex1);
        this.ghostModeItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.ghostModeItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        ((ViewGroup.MarginLayoutParams) ghostModeItem.getLayoutParams()).setMargins(
                0, 10, 0, 0);
        this.ghostModeItem.setCompoundDrawables(menuDrawable, null, null, null);
        this.ghostModeItem.setText(getText(R.string.Hayaletmod));
        this.ghostModeItem.setTypeface(null, Typeface.BOLD);
        this.ghostModeItem.setTextColor(Color.BLACK);
        this.ghostModeItem.setPadding(20, 0, 0, 0);
        this.ghostModeItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // screenHeight is a float and there is no cast here, so the text size keeps its fraction:
        // a 1900-pixel height gives 47.5 pixels.
        this.ghostModeItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        // Menu rows use touch listeners rather than click listeners, so each listener receives
        // every down, move and up event of a gesture.
        this.ghostModeItem.setOnTouchListener(new OverlayPermissionAction(this, this));

        Drawable shareDrawable = getResources().getDrawable(android.R.drawable.ic_menu_share);
        shareDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);
        this.shareMenuItem = findViewById(R.id.menutex2);
        this.shareMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.shareMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.shareMenuItem.setCompoundDrawables(shareDrawable, null, null, null);
        this.shareMenuItem.setText(getText(R.string.paylas));
        this.shareMenuItem.setTypeface(null, Typeface.BOLD);
        this.shareMenuItem.setTextColor(Color.BLACK);
        this.shareMenuItem.setPadding(20, 0, 0, 0);
        this.shareMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.shareMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.shareMenuItem.setOnTouchListener(new ShareAction(this, this));

        Drawable rateDrawable = getResources().getDrawable(android.R.drawable.btn_star);
        rateDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);

        this.rateMenuItem = findViewById(R.id.menutex3);
        this.rateMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.rateMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.rateMenuItem.setCompoundDrawables(rateDrawable, null, null, null);
        this.rateMenuItem.setText(getText(R.string.puanver));
        this.rateMenuItem.setTypeface(null, Typeface.BOLD);
        this.rateMenuItem.setTextColor(Color.BLACK);
        this.rateMenuItem.setPadding(20, 0, 0, 0);
        this.rateMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        this.rateMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.rateMenuItem.setOnTouchListener(new RateAction(this, this));

        Drawable emailDrawable = getResources().getDrawable(android.R.drawable.ic_dialog_email);
        emailDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);


        this.emailMenuItem = findViewById(R.id.menutex4);
        this.emailMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.emailMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.emailMenuItem.setCompoundDrawables(emailDrawable, null, null, null);
        this.emailMenuItem.setText(getText(R.string.iletisim));
        this.emailMenuItem.setTypeface(null, Typeface.BOLD);
        this.emailMenuItem.setTextColor(Color.BLACK);
        this.emailMenuItem.setPadding(20, 0, 0, 0);
        this.emailMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        this.emailMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.emailMenuItem.setOnTouchListener(new EmailAction(this, this));

        Drawable faceDrawable = getResources().getDrawable(R.drawable.face1);
        faceDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);

        this.facebookMenuItem = findViewById(R.id.menutex5);
        this.facebookMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.facebookMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.facebookMenuItem.setCompoundDrawables(faceDrawable, null, null, null);
        this.facebookMenuItem.setText(getText(R.string.face));
        this.facebookMenuItem.setTypeface(null, Typeface.BOLD);
        this.facebookMenuItem.setTextColor(Color.BLACK);
        this.facebookMenuItem.setPadding(20, 0, 0, 0);
        this.facebookMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        this.facebookMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.facebookMenuItem.setOnTouchListener(new FacebookAction(this, this));

        Drawable helpDrawable = getResources().getDrawable(android.R.drawable.ic_menu_help);
        helpDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);


        this.helpMenuItem = findViewById(R.id.menutex6);
        this.helpMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.helpMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.helpMenuItem.setCompoundDrawables(helpDrawable, null, null, null);
        this.helpMenuItem.setText(getText(R.string.yardim));
        this.helpMenuItem.setTypeface(null, Typeface.BOLD);
        this.helpMenuItem.setTextColor(Color.BLACK);
        this.helpMenuItem.setPadding(20, 0, 0, 0);
        this.helpMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        this.helpMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.helpMenuItem.setOnTouchListener(new ShowCancelAction(this, this));

        Drawable closeDrawable = getResources().getDrawable(R.drawable.kapat);
        closeDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 6 / 100);


        this.closeMenuItem = findViewById(R.id.menutex7);
        this.closeMenuItem.getLayoutParams().height = (int) screenHeight * 8 / 100;
        this.closeMenuItem.getLayoutParams().width = (int) screenWidth * 3 / 4;
        this.closeMenuItem.setCompoundDrawables(closeDrawable, null, null, null);
        this.closeMenuItem.setText(getText(R.string.kapat));
        this.closeMenuItem.setTypeface(null, Typeface.BOLD);
        this.closeMenuItem.setTextColor(Color.BLACK);
        this.closeMenuItem.setPadding(20, 0, 0, 0);
        this.closeMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.closeMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25 / 1000);
        this.closeMenuItem.setOnTouchListener(new ExitAction(this, this));

        //#endregion
        this.menuButton = findViewById(R.id.birinciayar);
        // The menu button is a square of 5% of the screen height; its click goes to
        // ShowPanelListener, while the panel handles its own touches.
        this.menuButton.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.menuButton.getLayoutParams().width = (int) screenHeight * 5 / 100;
        this.menuButton.setBackgroundResource(R.drawable.menu);
        this.menuButton.setOnClickListener(new ShowPanelListener(this));

        //#region------------------------------------- ACIKLAMA SAYFASI -------------------------------------------------------------
        this.descriptionScroll = findViewById(R.id.scrollScrollView);
        this.descriptionScroll.setVisibility(View.GONE);
        this.descriptionLayout = findViewById(R.id.relativaciklama);
        this.descriptionLayout.setBackgroundColor(Color.BLACK);
        this.descriptionTitle = findViewById(R.id.scroltext);
        this.descriptionTitle.setBackgroundResource(R.drawable.recbaslik);
        this.descriptionTitle.setText(getText(R.string.programkulan));
        this.descriptionTitle.getLayoutParams().height = (int) screenHeight * 6 / 100;
        this.descriptionTitle.setTextColor(Color.BLACK);
        // 6 / 200 of the height equals 3%, the same text size as the menu header.
        this.descriptionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 6 / 200);
        this.descriptionTitle.setGravity(Gravity.CENTER);
        this.descriptionTitle.setTypeface(null, Typeface.BOLD);
        // helpButton first runs OverlayPermissionClickListener on click; onActivityResult replaces
        // that listener with ServiceStarter after an approved result.
        this.helpButton = findViewById(R.id.birincihayal);
        this.helpButton.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.helpButton.getLayoutParams().width = (int) screenHeight * 5 / 100;
        ((ViewGroup.MarginLayoutParams) helpButton.getLayoutParams()).setMargins( 0, 0, (int) screenWidth * 6 / 100, 0);
        this.helpButton.setBackgroundResource(R.drawable.icon);
        this.helpButton.setOnClickListener(new OverlayPermissionClickListener(this));
        // Builds four stacked panels with ids 551 to 554; each panel after the first is placed
        // BELOW the id given in the previous pass, so ids are set before the rules that refer to
        // them and the loop runs in increasing order. For a = 3 the id is 553 and the rule points
        // at 552.
        for (int a = 1; a < 5; a++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(this);
            int id = a + 550;
            relativeLayout1.setId(id);
            // Each panel is 80% of the screen in both directions, so on a 1080 by 1920 display it
            // is 864 by 1536 pixels.
            RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(
                    (int) screenWidth * 80 / 100, (int) screenHeight * 80 / 100);
            relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

            // The first panel hangs below descriptionTitle with a 2% top gap; later ones leave 6%
            // of the height between panels.
            if (a == 1) {
            relativeLayoutParams1.setMargins(0, (int) screenHeight * 2 / 100, 0, 0);
                relativeLayoutParams1.addRule(RelativeLayout.BELOW, descriptionTitle.getId());

            }
            else {
                relativeLayoutParams1.setMargins(0, (int) screenHeight * 6 / 100, 0, 0);
                relativeLayoutParams1.addRule(RelativeLayout.BELOW, id - 1);
            }
            relativeLayout1.setLayoutParams(relativeLayoutParams1);

            // Each image fills its 80% by 80% panel. FIT_XY stretches it without keeping its aspect
            // ratio.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            // Asset names run from ACIKLAMA1.webp to ACIKLAMA4.webp, tied to the loop bounds;
            // another page needs both an asset and a higher loop limit.
            String filterPath =  "ACIKLAMA" + a + ".webp";
            AssetManager assets = this.getAssets();
            // Resim dosyasını aç
            InputStream open = null;
            // A failed open only prints the stack trace and leaves open null; the panel is still
            // built and added.
            try {
                open = assets.open(filterPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // InputStream'i Bitmap'e dönüştür
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            // The stream is closed right after decoding; the null check covers a failed open.
            try {
                if (open != null) open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // ImageView'a Bitmap'i ayarla
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setLayoutParams(imageParams);
            relativeLayout1.addView(imageView);
            // Panels go into descriptionLayout, the black container set up above.
            descriptionLayout.addView(relativeLayout1);
        }
        //#endregion
        this.infoButton = findViewById(R.id.Tbilgi);
        this.infoButton.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.infoButton.getLayoutParams().width = (int) screenHeight * 5 / 100;
        ((ViewGroup.MarginLayoutParams) infoButton.getLayoutParams()).setMargins(
                0, 0, (int) screenWidth * 3 / 100, 0);
        this.infoButton.setEnabled(false);
        this.infoButton.setVisibility(View.INVISIBLE);
        this.infoButton.setOnClickListener(new SelectCancelListener(this));
        //#region ------------------------------- ORTA ALAN LAYOTU -------------------------------------------------------------
        this.bottomLayout = findViewById(R.id.birinciorta);
        ((ViewGroup.MarginLayoutParams) this.bottomLayout.getLayoutParams()).setMargins(
                (int) screenWidth / 100, 0, (int) screenWidth / 100, 0);
        this.bottomLayout.getLayoutParams().height = (int) screenHeight * 22 / 100;
        this.bottomLayout.getLayoutParams().width = (int) screenWidth * 96 / 100;
        ButtonBackground bottomLayoutBackground = new ButtonBackground(
                this.bottomLayout, (int) screenHeight * 30 / 100);
        bottomLayoutBackground.setInsetBackground(Color.parseColor("#f6f6f6"), 6,
                Color.BLACK, Color.BLACK, 8, false);
        // setupSearchFields sizes the input row and assigns startsWithField, containsField and
        // endsWithField, which both spinner listeners read.
        setupSearchFields();
        //#endregion
        //#region--------------------------- SIRALAMA KISMI ------------------------------------------------------------------------
        this.rankLayout = findViewById(R.id.Relativsira);
        rankLayout.getLayoutParams().height = (int) screenHeight * 5 / 100;
        rankLayout.getLayoutParams().width = (int) screenWidth;
        rankLayout.setVisibility(View.GONE);

        // Sort button, a square of 5% of the height, whose clicks go to SortListener.
        this.sortAlphaButton = findViewById(R.id.az);
        this.sortAlphaButton.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.sortAlphaButton.getLayoutParams().width = (int) screenHeight * 5 / 100;
        this.sortAlphaButton.setBackgroundResource(R.drawable.az);

        this.sortAlphaButton.setOnClickListener(new SortListener(this));
        // biggestWordView is 70% wide here; the length spinner widens it to 95% in text mode and
        // sets it back to 70% otherwise.
        this.biggestWordView = findViewById(R.id.enbuyuk);
        this.biggestWordView.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.biggestWordView.getLayoutParams().width = (int) screenWidth * 70 / 100;
        this.biggestWordView.setBackgroundResource(R.drawable.recbaslik);
        ((ViewGroup.MarginLayoutParams) biggestWordView.getLayoutParams()).setMargins(
                (int) screenWidth / 100, 0, (int) screenWidth / 100, 0);
        this.biggestWordView.setTextColor(Color.BLACK);
        this.biggestWordView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 3 / 100);


        this.biggestWordView.setGravity(Gravity.CENTER);
        this.biggestWordView.setTypeface(null, Typeface.BOLD);
        this.bdButton = findViewById(R.id.bd);
        this.bdButton.getLayoutParams().height = (int) screenHeight * 5 / 100;
        this.bdButton.getLayoutParams().width = (int) screenHeight * 5 / 100;
        this.bdButton.setBackgroundResource(R.drawable.bd);

        this.bdButton.setOnClickListener(new ResultsSortListener(this));
        //#endregion -----------------------TEMA AYARLARI---------------------------------------
        this.setupThemeButtons();

        // As a global layout listener, GhostModeHint runs on layout passes, after views are
        // measured and positioned, rather than during onCreate.
        if (infoState == 1) {
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GhostModeHint(this));
        }
        // The search button is a Textkenar made in code, 14% by 7% of the screen height, placed
        // below Editilk with a left margin of 3% of the width.
        this.searchButton = new Textkenar(this);
        RelativeLayout.LayoutParams buted11Params = new RelativeLayout.LayoutParams(
                (int) screenHeight * 14 / 100, (int) screenHeight * 7 / 100);

        buted11Params.addRule(RelativeLayout.BELOW, R.id.Editilk);
        buted11Params.setMargins((int) screenWidth * 3 / 100,(int) screenHeight * 5/1000, 0, 0);
        ButtonBackground searchButtonBackground = new ButtonBackground(
                this.searchButton, (int) screenHeight * 20 / 100);
        // The search button, clear button, game mode spinner and length label all get this same
        // stateful background with the same colors.
        searchButtonBackground.setStateBackground(3, Color.parseColor("#001010"),
                Color.parseColor("#FF808080"), Color.parseColor("#FF363A58")
                , Color.parseColor("#FF808080"), false);
        this.searchButton.setTextColor(Color.WHITE);
        this.searchButton.setrenk(Color.BLACK);
        this.searchButton.setkalin(0.03f);
        this.searchButton.setTypeface(Typeface.SERIF, Typeface.BOLD);
        this.searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) screenHeight * 30 / 1000);
        this.searchButton.setGravity(Gravity.CENTER);
        this.searchButton.setText(getText(R.string.Bul));
        this.searchButton.setLayoutParams(buted11Params);
        this.bottomLayout.addView(this.searchButton);
        this.searchButton.setGravity(Gravity.CENTER);
        this.searchButton.setOnClickListener(new SearchClickListener(this));

        // The clear button mirrors the search button at the right edge, with a 3% right margin
        // instead of a left one, and uses a smaller 2.5% text size.
        this.clearButton = new Textkenar(this);

        RelativeLayout.LayoutParams buted1Params = new RelativeLayout.LayoutParams(
                (int) screenHeight * 14 / 100, (int) screenHeight * 7 / 100);
        buted1Params.addRule(RelativeLayout.BELOW, R.id.Editilk);
        buted1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buted1Params.setMargins(0, (int) screenHeight* 5 / 1000, (int) screenWidth * 3 / 100, 0);
        this.clearButton.setLayoutParams(buted1Params);

        this.bottomLayout.addView(this.clearButton);
        ButtonBackground clearButtonBackground =
                new ButtonBackground(this.clearButton, (int) screenHeight * 20 / 100);
        clearButtonBackground.setStateBackground(3, Color.parseColor("#001010"),
                Color.parseColor("#FF808080"), Color.parseColor("#FF363A58")
                , Color.parseColor("#FF808080"), false);
        this.clearButton.setText(getText(R.string.Temizle));
        this.clearButton.setrenk(Color.BLACK);
        this.clearButton.setkalin(0.03f);
        this.clearButton.setTextColor(Color.WHITE);
        this.clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) screenHeight * 25 / 1000);
        this.clearButton.setGravity(Gravity.CENTER);
        this.clearButton.setTypeface(Typeface.SERIF, Typeface.BOLD);
        this.clearButton.setOnClickListener(new ResetSearchListener(this));
        //#region======  KELIME TOPLAMANIN SAYISI ==============
        this.totalWordsView = findViewById(R.id.toplamkelime);
        totalWordsView.getLayoutParams().width = (int) screenHeight * 40 / 100;
        totalWordsView.setTextColor(Color.BLACK);
        this.totalWordsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 27 / 1000);
        totalWordsView.setLineSpacing(0f, 0.8f);
        totalWordsView.setGravity(Gravity.CENTER);
        totalWordsView.setTypeface(null, Typeface.BOLD);
 
        // The asset is read on a separate thread, so onCreate returns without waiting for the
        // file; each line becomes one WordEntry, in file order.
        Thread loadingThread = new Thread() {
            @Override
            public void run() {
                try {
                    // InputStreamReader is built without a charset, so the text is decoded with
                    // the platform default, UTF-8 on Android.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(BiriciSayfa.this.getAssets().open("kelime1.txt")));
                    String line;

                    // Empty lines are not skipped; each becomes its own WordEntry.
                    while ((line = reader.readLine()) != null) {
                        BiriciSayfa.this.loadedWords.add(new WordEntry(line));
                    }

                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                wordsLoading = false;
            }
        };
        loadingThread.start();
        //#endregion
        adLayout = findViewById(R.id.bireklam);
        this.adLayout.getLayoutParams().height = (int) screenHeight * 8 / 100;
        adView = findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);
        MobileAds.initialize(BiriciSayfa.this, NoOpListener.INSTANCE);
        loadInterstitialAd();
    }
    /**
     * Lays out the input row: the main entry field, the game mode spinner, the starts-with,
     * contains and ends-with fields, the length label and the length spinner whose listener does
     * the filtering. All four text fields share one LetterInputFilter and upper-case their input,
     * and every hint is built in one reused SpannableStringBuilder, giriyaz, cleared before each
     * new hint.
     */
    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public final void setupSearchFields() {
        LetterInputFilter letterFilter = new LetterInputFilter(this);
        this.inputField = findViewById(R.id.Editgiris);
        // The main field takes 73% of the width; the same 5.6% height is used for the entry field,
        // both spinners, the three filter fields and the length label.
        this.inputField.getLayoutParams().width = (int) screenWidth * 73 / 100;
        this.inputField.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        ((ViewGroup.MarginLayoutParams) inputField.getLayoutParams()).setMargins(
                (int) screenWidth * 3 / 100, (int) screenHeight * 16 / 1000, 0, 0);
        this.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        ButtonBackground inputFieldBackground = new ButtonBackground(inputField,
                (int) screenHeight * 40 / 100);
        inputFieldBackground.setOutlinedBackground(4);
        // Bounds run across from 1% of the width to 5% of the height and down from 0 to 4% of the
        // height; on 1080 by 1920 that is 10 to 96 across and 0 to 76 down, an 86 by 76 icon.
        Drawable inputFieldDrawable = getResources().getDrawable(R.drawable.mercek);
        inputFieldDrawable.setBounds((int) screenWidth / 100, 0,
                (int) screenHeight * 50 / 1000, (int) screenHeight * 40/ 1000);
        this.inputField.setCompoundDrawables(inputFieldDrawable, null, null, null);
        this.inputField.setPadding(0, 0, 0, 0);
        this.inputField.setTextColor(Color.BLACK);
        this.inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) screenHeight * 3f / 100);
        this.inputField.setTypeface(null, Typeface.BOLD);

        // The hint is drawn at 80% of the field's text size through a RelativeSizeSpan covering
        // the whole string.
        SpannableStringBuilder giriyaz = new SpannableStringBuilder();
        giriyaz.append(getText(R.string.Giris));
        giriyaz.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.Giris).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputField.setHint(giriyaz);
        inputField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Filters apply in array order, each to the previous one's output, so LetterInputFilter
        // sees the text as typed and AllCaps upper-cases whatever it lets through.
        inputField.setFilters(new InputFilter[]{
                letterFilter,
                new InputFilter.AllCaps()
        });
        // Small arrow drawable, a square of 2% of the screen height.
        TextView arrow = findViewById(R.id.Spinneroyunustu);
        arrow.getLayoutParams().width = (int) screenHeight * 2 / 100;
        arrow.getLayoutParams().height = (int) screenHeight * 2 / 100;
        arrow.setBackgroundResource(R.drawable.ok3);
        ((ViewGroup.MarginLayoutParams) arrow.getLayoutParams()).setMargins(
                (int) screenWidth * 25 / 1000, (int) screenHeight * 40 / 1000, 0, 0);
        Spinner gameModeSpinner = findViewById(R.id.Spinneroyun);
        gameModeSpinner.getLayoutParams().width = (int) screenWidth * 17 / 100;
        gameModeSpinner.getLayoutParams().height = (int) screenHeight * 56/ 1000;
        ButtonBackground spinnerBackground = new ButtonBackground(gameModeSpinner,
                (int) screenHeight * 18/ 100);
        spinnerBackground.setStateBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58")
                , Color.parseColor("#FF808080"), false);

        ((ViewGroup.MarginLayoutParams) gameModeSpinner.getLayoutParams()).setMargins((int) screenWidth / 100,
                (int) screenHeight * 15 / 1000, 0, 0);

        // The dropdown popup gets a bottom-to-top gradient of three colors, a 3-pixel outline and
        // corners rounded by 1.2% of the screen height, wrapped in a one-layer LayerDrawable.
        GradientDrawable spinnerDrawable = new GradientDrawable();
        spinnerDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        spinnerDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        spinnerDrawable.setShape(GradientDrawable.RECTANGLE);
        spinnerDrawable.setCornerRadius((float) screenHeight * 12 / 1000);
        spinnerDrawable.setColors(new int[]{Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080")});
        spinnerDrawable.setStroke(3, Color.parseColor("#001010"));

        Drawable[] layers = new Drawable[]{spinnerDrawable};
        LayerDrawable spinnerLayer = new LayerDrawable(layers);
        gameModeSpinner.setPopupBackgroundDrawable(spinnerLayer);
        // Two entries with empty labels and one image each; position 0 shows the first image and
        // position 1 the second.
        String[] images = new String[]{"", ""};
        int[] imageIds = new int[]{R.drawable.scrable, R.drawable.wow};

        gameModeSpinner.setAdapter(new SpinnerAdapter(this, imageIds, images,
                (int) screenHeight, (int) screenWidth, 2));
        // Changing mode wipes the current search: position 0 turns text mode off and position 1
        // turns it on, and both clear the three filter fields, empty filteredWordItems, put an
        // empty adapter on the list, clear the total and hide the ranking row. Any other position
        // returns without changing anything.
        gameModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    if (position == 1) {
                        BiriciSayfa.this.textModeActive = true;
                        BiriciSayfa.this.startsWithField.setText("");
                        BiriciSayfa.this.containsField.setText("");
                        BiriciSayfa.this.endsWithField.setText("");
                        BiriciSayfa.this.filteredWordItems.clear();
                        // The new adapter shares filteredWordItems, which was just emptied, and
                        // gets empty strings for the query and filters.
                        BiriciSayfa.this.wordAdapter = new WordListAdapter(BiriciSayfa.this, BiriciSayfa.this.filteredWordItems, (int) BiriciSayfa.this.screenHeight, (int) BiriciSayfa.this.screenWidth, "", "", "", "",
                                BiriciSayfa.this.textModeActive, 255);
                        BiriciSayfa.this.wordAdapter.clearItems();
                        BiriciSayfa.this.wordRecycler.setAdapter(BiriciSayfa.this.wordAdapter);
                        BiriciSayfa.this.totalWordsView.setText(null);
                        BiriciSayfa.this.rankLayout.setVisibility(View.GONE);

                        BiriciSayfa.this.textModeActive = true;
                        return;
                    }
                    return;
                }
                BiriciSayfa.this.textModeActive = false;
                BiriciSayfa.this.startsWithField.setText("");
                BiriciSayfa.this.containsField.setText("");
                BiriciSayfa.this.endsWithField.setText("");
                BiriciSayfa.this.filteredWordItems.clear();
                BiriciSayfa.this.wordAdapter = new WordListAdapter(BiriciSayfa.this, BiriciSayfa.this.filteredWordItems, (int) BiriciSayfa.this.screenHeight, (int) BiriciSayfa.this.screenWidth, "", "", "", "",
                        BiriciSayfa.this.textModeActive, 255);
                BiriciSayfa.this.wordAdapter.clearItems();
                BiriciSayfa.this.wordRecycler.setAdapter(BiriciSayfa.this.wordAdapter);
                BiriciSayfa.this.totalWordsView.setText(null);
                BiriciSayfa.this.rankLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The starts-with field is 23% of the width; its input type asks the keyboard to
        // capitalize words, while the AllCaps filter forces capitals anyway.
        this.startsWithField = findViewById(R.id.Editilk);
        this.startsWithField.getLayoutParams().width = (int) screenWidth * 23 / 100;
        this.startsWithField.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        ((ViewGroup.MarginLayoutParams) startsWithField.getLayoutParams()).setMargins(
                (int)screenWidth * 3 / 100, (int) screenHeight * 5 / 1000, 0, 0);
        this.startsWithField.setPadding((int) screenWidth / 100, 0,(int) screenWidth / 100, 0);

        ButtonBackground startsWithBackground =
                new ButtonBackground(startsWithField, (int) screenHeight * 20/ 100);
        startsWithBackground.setOutlinedBackground(4);
        this.startsWithField.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.startsWithField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.startsWithField.setTextColor(Color.BLACK);
        this.startsWithField.setHintTextColor(Color.parseColor("#80023d0b"));
        this.startsWithField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        this.startsWithField.setTypeface(null, Typeface.BOLD);
        this.startsWithField.setFilters(new InputFilter[]{
                letterFilter,
                new InputFilter.AllCaps()
        });

        // clear removes the previous hint text from giriyaz before this hint is built, here at 70%
        // size.
        giriyaz.clear();
        giriyaz.append(getText(R.string.Baslayan));
        giriyaz.setSpan(new RelativeSizeSpan(0.7f), 0, getText(R.string.Baslayan).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.startsWithField.setHint(giriyaz);
        this.startsWithField.setLineSpacing(0f, 0.7f);

        this.containsField = findViewById(R.id.Editicinde);
        // The contains field is 26% wide, 3% of the width more than its neighbours, and has a
        // 6-pixel bottom padding the other two filter fields lack.
        this.containsField.getLayoutParams().width = (int) screenWidth * 26 / 100;
        this.containsField.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        ((ViewGroup.MarginLayoutParams) containsField.getLayoutParams()).setMargins(
                (int) screenWidth * 5 / 1000, (int) screenHeight * 5 / 1000, 0, 0);
        this.containsField.setPadding((int) screenWidth / 100, 0, (int) screenWidth / 100, 6);
        ButtonBackground containsBackground =
                new ButtonBackground(containsField, (int) screenHeight * 20/ 100);
        containsBackground.setOutlinedBackground(4);

        this.containsField.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.containsField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.containsField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        this.containsField.setTextColor(Color.BLACK);
        this.containsField.setTypeface(null, Typeface.BOLD);
        this.containsField.setHintTextColor(Color.parseColor("#80ff0000"));
        this.containsField.setFilters(new InputFilter[]{
                letterFilter,
                new InputFilter.AllCaps()
        });
        giriyaz.clear();
        giriyaz.append(getText(R.string.icinde));
        giriyaz.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.icinde).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.containsField.setHint(giriyaz);
        this.containsField.setLineSpacing(0f, 0.7f);

        this.endsWithField = findViewById(R.id.Editson);
        // The ends-with field uses the starts-with width and the contains field's small margins.
        this.endsWithField.getLayoutParams().width = (int) screenWidth * 23 / 100;
        this.endsWithField.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        ((ViewGroup.MarginLayoutParams) endsWithField.getLayoutParams()).setMargins(
                (int) screenWidth * 5 / 1000, (int) screenHeight * 5 / 1000, 0, 0);
        this.endsWithField.setPadding((int) screenWidth / 100, 0, (int) screenWidth / 100, 0);
        ButtonBackground buted1Background =
                new ButtonBackground(endsWithField,  (int) screenHeight * 20/ 100);
        buted1Background.setOutlinedBackground(4);
        this.endsWithField.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.endsWithField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.endsWithField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        this.endsWithField.setTypeface(null, Typeface.BOLD);

        this.endsWithField.setLineSpacing(0f, 0.6f);
        this.endsWithField.setFilters(new InputFilter[]{
                letterFilter,
                new InputFilter.AllCaps()
        });
        giriyaz.clear();
        giriyaz.append(getText(R.string.Biten));
        giriyaz.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.Biten).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.endsWithField.setHint(giriyaz);
        this.endsWithField.setHintTextColor(Color.parseColor("#80090d82"));
        // lengthLabel comes from the layout as a Textkenar; its plain text is replaced below by
        // the same string at 60% size.
        Textkenar lengthLabel = findViewById(R.id.spineralt);
        lengthLabel.getLayoutParams().width = (int) screenWidth * 17 / 100;
        lengthLabel.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        ButtonBackground labelBackground =
                new ButtonBackground(lengthLabel, (int) screenHeight * 20 / 100);
        labelBackground.setStateBackground(3, Color.parseColor("#001010"),
                Color.parseColor("#FF808080"), Color.parseColor("#FF363A58")
                , Color.parseColor("#FF808080"), false);
        ((ViewGroup.MarginLayoutParams) lengthLabel.getLayoutParams()).setMargins((int) screenWidth / 100, (int) screenHeight * 5 / 1000, 0, 0);
        lengthLabel.setTextColor(Color.WHITE);
        lengthLabel.setrenk(Color.BLACK);
        lengthLabel.setkalin(0.01f);
        lengthLabel.setText(getText(R.string.kelimeuzunlugu));
        lengthLabel.setTypeface(Typeface.SERIF, Typeface.BOLD);

        // Arrow drawable, a square of 1.5% of the height, drawn under the label text.
        Drawable sortDrawable = getResources().getDrawable(R.drawable.ok3);
        sortDrawable.setBounds(0, 0, (int) screenHeight * 15/ 1000, (int) screenHeight * 15/ 1000);
        lengthLabel.setCompoundDrawables(null, null, null, sortDrawable);
        lengthLabel.setPadding(0, 0, 0, 2);
        lengthLabel.setLineSpacing(0f, 0.9f);
        lengthLabel.setGravity(Gravity.CENTER);

        giriyaz.clearSpans();
        giriyaz.clear();
        giriyaz.append(getText(R.string.kelimeuzunlugu));
        giriyaz.setSpan(new RelativeSizeSpan(0.6f), 0, getText(R.string.kelimeuzunlugu).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lengthLabel.setText(giriyaz);
        // For a = 2 to 12 the placeholder rakam in the spinerkisim string becomes the number,
        // giving eleven length entries after the header, twelve items in all; for a = 5 the entry
        // lands at index 4.
        this.lengthOptions = new ArrayList<>();
        this.lengthOptions.add(getText(R.string.spinerbaslık).toString());
        for (int a = 2; a < 13; a++) {
            this.lengthOptions.add(getText(R.string.spinerkisim).toString().replace("rakam", "" + a));
        }
        // The length spinner has no background of its own and opens a dropdown 40% of the screen
        // width wide, moved down by 5% of the screen height.
        Spinner lengthSpinner = findViewById(R.id.Spinner);
        lengthSpinner.getLayoutParams().width = (int) screenWidth * 17 / 100;
        lengthSpinner.getLayoutParams().height = (int) screenHeight * 56 / 1000;
        lengthSpinner.setBackgroundColor(0);
        // The top padding, 10% of the screen height, is larger than the spinner's own 5.6% height.
        lengthSpinner.setPadding(0, (int) screenHeight * 10 / 100, 0, 0);
        ((ViewGroup.MarginLayoutParams) lengthSpinner.getLayoutParams()).setMargins(
                (int) screenWidth / 100, (int) screenHeight * 5 / 1000, 0, 0);
        lengthSpinner.setDropDownWidth((int) screenWidth* 40 / 100);
        lengthSpinner.setDropDownVerticalOffset((int) screenHeight* 5 / 100);
        lengthSpinner.setOnTouchListener(TouchIgnoreListener.INSTANCE);
        // Each dropdown row is resized to 5% of the height and the dropdown's 40% width, with bold
        // black text at 2% of the height; ArrayAdapter reuses convertView when it is given, so
        // these settings are reapplied on every call.
        this.sectionAdapter = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, this.lengthOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
                textView.getLayoutParams().height = (int) screenHeight * 5 / 100;
                textView.getLayoutParams().width = (int) screenWidth* 40 / 100;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) screenHeight * 2f / 100);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(Color.BLACK);
                return textView;
            }
        };
        lengthSpinner.setAdapter(sectionAdapter);
        lengthSpinner.setOnItemSelectedListener
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((InputMethodManager) BiriciSayfa.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(BiriciSayfa.this.inputField.getWindowToken(), 0);
                        // Position 0 is the header label and filters nothing.
                        if (position != 0) {
                            // The list is emptied and a blank adapter built first; the filled
                            // adapter replaces it further down.
                            BiriciSayfa.this.filteredWordItems.clear();
                            BiriciSayfa.this.wordAdapter = new WordListAdapter(BiriciSayfa.this, BiriciSayfa.this.filteredWordItems, (int) BiriciSayfa.this.screenHeight, (int) BiriciSayfa.this.screenWidth, "", "", "", "",
                                    BiriciSayfa.this.textModeActive, 255);
                            BiriciSayfa.this.wordAdapter.clearItems();
                            int a = 0;
                            // Word length must equal position + 1: picking index 4, labelled with
                            // length 5, keeps five-letter words. While prefixBuilder has text, the
                            // words come from dictionaryWords.
                            if (BiriciSayfa.this.prefixBuilder.length() > 0 && BiriciSayfa.this.dictionaryWords.size() > 0) {
                                int wordsCount = 0;

                                for (int i = 0; i < BiriciSayfa.this.dictionaryWords.size(); i++) {
                                    if (BiriciSayfa.this.dictionaryWords.get(i).length() == position + 1) {
                                        wordsCount++;
                                        BiriciSayfa.this.filteredWordItems.add(new WordItem(BiriciSayfa.this.dictionaryWords.get(i), ""));
                                    }
                                }
                                a = wordsCount;
                            }


                            // The two branches test opposite prefixBuilder lengths, so at most one
                            // list feeds the result; if the chosen list is empty, a stays 0 and
                            // the list stays empty.
                            if (BiriciSayfa.this.prefixBuilder.length() == 0 && BiriciSayfa.this.dictionaryWordsAlt.size() > 0) {
                                for (int i = 0; i < BiriciSayfa.this.dictionaryWordsAlt.size(); i++) {
                                    if (BiriciSayfa.this.dictionaryWordsAlt.get(i).length() == position + 1) {
                                        a++;
                                        BiriciSayfa.this.filteredWordItems.add(new WordItem((BiriciSayfa.this.dictionaryWordsAlt.get(i)), ""));
                                    }
                                }
                            }


                            // In text mode rankLayout is shown, biggestWordView is widened to 95%
                            // and shows the label and count, and both sort buttons are hidden; no
                            // word is scored.
                            if (BiriciSayfa.this.textModeActive) {

                                rankLayout.setVisibility(View.VISIBLE);
                                biggestWordView.getLayoutParams().width = (int) screenWidth * 95 / 100;
                                BiriciSayfa.this.biggestWordView.setText(
                                        (String) BiriciSayfa.this.lengthOptions.get(position) + " " + a);
                                bdButton.setVisibility(View.GONE);
                                sortAlphaButton.setVisibility(View.GONE);
                            } else {
                                // With the entry at index 4 and 37 matches, totalWordsView shows
                                // that label on one line and 37 on the next, both at 80% size.
                                giriyaz.clear();
                                giriyaz.append(lengthOptions.get(position)).append("\n").append(String.valueOf(a));
                                giriyaz.setSpan(new RelativeSizeSpan(0.8f), 0, giriyaz.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                totalWordsView.setText(giriyaz);
                                giriyaz.clear();
                                // Highest scoring word among the filtered items
                                StringBuilder bigword = new StringBuilder();
                                // Only a strictly higher score replaces the current best, so the
                                // earliest of several equally scored words wins; with no words, or
                                // only zero-score words, bigword stays empty and the view shows
                                // two spaces followed by 0.
                                bigword.setLength(0);
                                int maxScore = 0;
                                for (int i = 0; i < BiriciSayfa.this.filteredWordItems.size(); i++) {
                                    int score = BiriciSayfa.this.scoreWord(BiriciSayfa.this.filteredWordItems.get(i).word);
                                    if (score > maxScore) {
                                        bigword.setLength(0);
                                        bigword.append(BiriciSayfa.this.filteredWordItems.get(i).word);
                                        maxScore = score;
                                    }
                                }
                                // The word is scored again for display, giving the same number as
                                // maxScore.
                                biggestWordView.setText(bigword.toString() + "  " + BiriciSayfa.this.scoreWord(bigword.toString()));
                                biggestWordView.getLayoutParams().width = (int) screenWidth * 70 / 100;
                            }

                            // The filled list goes into a new adapter with the current query and
                            // the three filter texts, and setWordListener then attaches
                            // ActivityPageCallback to that adapter, so the listener call has to
                            // come after this assignment.
                            BiriciSayfa.this.wordAdapter = new WordListAdapter(BiriciSayfa.this, BiriciSayfa.this.filteredWordItems, (int) BiriciSayfa.this.screenHeight, (int) BiriciSayfa.this.screenWidth, BiriciSayfa.this.queryBuilder.toString(), BiriciSayfa.this.startsWithField.getText().toString(), BiriciSayfa.this.containsField.getText().toString(), BiriciSayfa.this.endsWithField.getText().toString(), BiriciSayfa.this.textModeActive, 255);
                            BiriciSayfa.this.wordRecycler.setAdapter(BiriciSayfa.this.wordAdapter);
                            BiriciSayfa.this.setWordListener();
                            // A new vertical LinearLayoutManager is set on each selection,
                            // replacing the previous one.
                            LinearLayoutManager wordLayoutManager = new LinearLayoutManager(BiriciSayfa.this);
                            wordLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            BiriciSayfa.this.wordRecycler.setLayoutManager(wordLayoutManager);
                            lengthSpinner.setSelection(position);
                        }
                        // The spinner always ends back on the header, so picking the same length
                        // again is still a change of selection and fires this listener; the
                        // setSelection(position) just above is overridden by this reset.
                        lengthSpinner.setSelection(0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
    }
    /**
     * Builds the theme column: the first button shows the current theme drawable with a check icon
     * and is handled by ToggleClickListener, and ten more buttons start invisible, each bound
     * through bindThemeClick to an a-drawable and a kelimeanaekran drawable, a1 with
     * kelimeanaekran1 through a10 with kelimeanaekran10.
     */
    @SuppressLint("CutPasteId")
    public final void setupThemeButtons() {
        this.themeLayout = findViewById(R.id.Tema);

        // The column is 6% of the screen height wide, the size of the larger theme buttons.
        themeLayout.getLayoutParams().width = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeLayout.getLayoutParams()).setMargins(0,
                (int) screenHeight * 5 / 1000, (int) screenWidth * 3 / 100, 0);
        themeButton1 = findViewById(R.id.Tema1);
        themeButton1.getLayoutParams().width = (int) screenHeight * 5 / 100;
        themeButton1.getLayoutParams().height = (int) screenHeight * 5 / 100;
        themeButton1.setBackgroundResource(themeResId);

        // The check icon bounds are 6% of the height wide and 5% high, so it is not square.
        Drawable checkDrawable = getResources().getDrawable(R.drawable.ok);
        checkDrawable.setBounds(0, 0, (int) screenHeight * 6 / 100, (int) screenHeight * 5 / 100);
        themeButton1.setCompoundDrawables(checkDrawable, null, null, null);
        themeButton1.setOnClickListener(new ToggleClickListener(this));

        themeButton2 = findViewById(R.id.Tema2);
        // This button is a square of 5% of the height, while the nine below it are 6%.
        themeButton2.getLayoutParams().width = (int) screenHeight * 5 / 100;
        themeButton2.getLayoutParams().height = (int) screenHeight * 5 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton2.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton2.setBackgroundResource(R.drawable.a1);
        // Hidden buttons use INVISIBLE rather than GONE, so the column keeps their space;
        // slideInView makes a button visible again.
        themeButton2.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton2, R.drawable.a1, R.drawable.kelimeanaekran1);

        themeButton3 = findViewById(R.id.Tema3);
        themeButton3.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton3.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton3.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton3.setBackgroundResource(R.drawable.a2);
        themeButton3.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton3, R.drawable.a2, R.drawable.kelimeanaekran2);

        themeButton4 = findViewById(R.id.Tema4);
        themeButton4.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton4.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton4.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton4.setBackgroundResource(R.drawable.a3);
        themeButton4.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton4, R.drawable.a3, R.drawable.kelimeanaekran3);

        themeButton5 = findViewById(R.id.Tema5);
        themeButton5.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton5.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton5.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton5.setBackgroundResource(R.drawable.a4);
        themeButton5.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton5, R.drawable.a4, R.drawable.kelimeanaekran4);

        themeButton6 = findViewById(R.id.Tema6);
        themeButton6.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton6.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton6.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton6.setBackgroundResource(R.drawable.a5);
        themeButton6.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton6, R.drawable.a5, R.drawable.kelimeanaekran5);

        themeButton7 = findViewById(R.id.Tema7);
        themeButton7.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton7.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton7.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton7.setBackgroundResource(R.drawable.a6);
        themeButton7.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton7, R.drawable.a6, R.drawable.kelimeanaekran6);

        themeButton8 = findViewById(R.id.Tema8);
        themeButton8.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton8.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton8.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton8.setBackgroundResource(R.drawable.a7);
        themeButton8.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton8, R.drawable.a7, R.drawable.kelimeanaekran7);

        themeButton9 = findViewById(R.id.Tema9);
        themeButton9.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton9.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton9.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton9.setBackgroundResource(R.drawable.a8);
        themeButton9.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton9, R.drawable.a8, R.drawable.kelimeanaekran8);

        themeButton10 = findViewById(R.id.Tema10a);
        themeButton10.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton10.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton10.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton10.setBackgroundResource(R.drawable.a9);
        themeButton10.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton10, R.drawable.a9, R.drawable.kelimeanaekran9);

        themeButton11 = findViewById(R.id.Tema11);
        themeButton11.getLayoutParams().width = (int) screenHeight * 6 / 100;
        themeButton11.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ((ViewGroup.MarginLayoutParams) themeButton11.getLayoutParams()).setMargins(
                0, (int) screenHeight * 2 / 100, 0, 0);
        themeButton11.setBackgroundResource(R.drawable.a10);
        themeButton11.setVisibility(View.INVISIBLE);
        bindThemeClick(themeButton11, R.drawable.a10, R.drawable.kelimeanaekran10);
    }

    /**
     * Shows the button and slides it down into place: translationY animates from -8% of the screen
     * height times offset to 0 over one second, so with a 2000-pixel height and offset 3 it starts
     * 480 pixels up. The listener added after start has only empty callbacks.
     */
    public final void slideInView(final TextView themeButton, final int offset) {
        themeButton.setVisibility(View.VISIBLE);

        final float startY = 0.0f;
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
                themeButton,
                "translationY",
                -1.0f * screenHeight * 8 * offset / 100,
                startY
        );
        slideAnimator.setDuration(1000);
        slideAnimator.start();
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Slides the view up from its place by 7% of the screen height times offset, then sets it GONE
     * when the animation ends; with 2000 pixels and offset 2 it moves 280 pixels. The listener is
     * attached just after start and still gets the end, since the animation advances on later
     * frames, and a cancelled animation also reports its end, so the view is hidden then too.
     */
    public final void slideOutView(final TextView header, final int offset) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
                header,
                "translationY",
                0.0f,
                -1.0f * screenHeight * 7 * offset/ 100);
        slideAnimator.setDuration(1000);
        slideAnimator.start();
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                header.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Only RESULT_OK under REQUEST_CODE keeps the page open and routes helpButton's clicks to
     * ServiceStarter; any other result, including one under another request code, starts
     * FloatWidgetService and finishes this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            this.helpButton.setOnClickListener(new ServiceStarter(this));
        } else {
            startService(new Intent(this, FloatWidgetService.class));
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Each resume clears any requested orientation, letting the system choose it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Back always finishes, with no check of what is shown.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The listener takes newThemeResId before drawableResIdLeft, the reverse of this method's
     * parameter order, so callers pass the a-drawable second and the kelimeanaekran drawable
     * third.
     */
    public final void bindThemeClick(TextView view, int drawableResIdLeft, int newThemeResId) {
        view.setOnClickListener(new ThemeSwitchListener(this, newThemeResId, drawableResIdLeft));
    }


    /**
     * Adds the score of each character found in alphabet; characters not in it add nothing, an
     * empty word scores 0 and repeated letters count every time. The lookup is case-sensitive and
     * uses the first match in alphabet. A word with two characters at alphabet index 0 and one at
     * index 16 scores 1 + 1 + 10 = 12.
     */
    public int scoreWord(String word) {
        int totalScore = 0;

        for (int i = 0; i < word.length(); i++) {
            if (this.alphabet.contains(Character.toString(word.charAt(i)))){
                totalScore += this.letterScores[this.alphabet.indexOf(word.
                        charAt(i))];
            }}
        return totalScore;
    }

    /**
     * Each call sends a fresh request, and interstitialAd ends up holding whatever the last
     * finished load left there.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The ad unit id comes from the gecis string. The callback's onAdFailedToLoad clears
        // interstitialAd, and onAdLoaded stores the delivered ad and attaches AdCallback. Until
        // onAdLoaded runs, interstitialAd is null, so any user must check it.
        InterstitialAd.load(
                this,
                getString(R.string.gecis),
                adRequest,
                new AdRequestCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorMessage) {
                        BiriciSayfa.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialObject) {
                        BiriciSayfa.this.interstitialAd = interstitialObject;
                        // Here this is the anonymous AdRequestCallback object, not the activity.
                        interstitialObject.setFullScreenContentCallback(new AdCallback(this));
                    }
                }
        );
    }

    /** The interstitial load callback; AdCallback reaches the page through it. */
    public abstract class AdRequestCallback extends InterstitialAdLoadCallback {
        /**
         * Captured when the callback object is created; it refers to the same activity as
         * BiriciSayfa.this.
         */
        public final BiriciSayfa page = BiriciSayfa.this;
    }

    /**
     * Picks the highest-scoring word, whatever its length, and returns it followed by two spaces
     * and its score; ties keep the earliest word, and an empty list or all-zero scores give two
     * spaces and 0. For scores 5, 9 and 9 the second word is returned with 9.
     */
    public String longestWordInfo(List<String> words) {
        StringBuilder bigword = new StringBuilder();
        bigword.setLength(0);
        int maxScore = 0;

        for (int i = 0; i < words.size(); i++) {
            int score = scoreWord(words.get(i));
            if (score > maxScore) {
                bigword.setLength(0);
                bigword.append(words.get(i));
                maxScore = score;
            }
        }
        int bigWordScore = scoreWord(bigword.toString());
        return bigword.toString() + "  " + bigWordScore;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable; otherwise the result is whether that network is connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    public void setWordListener() {

        // Puts an ActivityPageCallback on whichever adapter wordAdapter holds at the time of the
        // call, so it has to follow the assignment of a new adapter.
        this.wordAdapter.selectionListener = new ActivityPageCallback(this);
        }


    /**
     * dictionarySource 1, 2 and 3 choose the base address from internet1, internet2 or internet3
     * and the element to read. The word at position in filteredWordItems is appended to that
     * address. Any other source leaves divList null, and the resulting exception is caught, so
     * nothing is returned.
     */
    public String fetchDefinition(int position, int dictionarySource) {

        // Jsoup's get makes the HTTP request synchronously, so this method blocks and belongs on a
        // background thread; on Android's main thread the network call throws a runtime exception,
        // which lands in the general catch and is only printed.
        List<Element> divList = null;
        // The result starts as an empty string and is replaced only when a matching element is
        // found, so every failure path returns that empty string.
        String definition = "";

        try {
            if (dictionarySource == 1) {
                // The word is appended to the base address as it is; sources 1 and 3 select the
                // same list class, and source 2 selects a span class.
                Connection connection = Jsoup.connect(
                        this.getString(R.string.internet1) + this.filteredWordItems.get(position).word);
                // Redirects are followed, so elements are selected from the final page rather than
                // from a redirect response.
                connection.followRedirects(true);
                divList = connection.get().select("ul[class=Definitions]");
            }
            if (dictionarySource == 2) {
                Connection connection = Jsoup.connect(
                                this.getString(R.string.internet2) + this.filteredWordItems.get(position).word);
                connection.followRedirects(true);
                divList = connection.get().select("span[class=d_dfn]");
            }

            if (dictionarySource == 3) {
                Connection connection = Jsoup.connect(
                        this.getString(R.string.internet3) + this.filteredWordItems.get(position).word);
                connection.followRedirects(true);
                // Only the first matched element is used below, and its text combines the text of
                // all its descendants with whitespace normalized.
                divList = connection.get().select("ul[class=Definitions]");


            }
            // An empty result leaves no element; the resulting exception is caught below
            definition = (divList.isEmpty() ? null : divList.get(0)).text();
        } catch (IOException e) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Only this source's definition is returned; WordFillTask adds it to definitionsBuilder.
        // An IOException is dropped silently. Other exceptions, including a position outside
        // filteredWordItems, are only printed.
        return definition;
    }

}
