/*
 * Gathers view ids under fixed names so other code can reach each layout view through one holder
 * class. Every constant copies the R.id field of the same name, so its value always matches what
 * the layouts define. The class holds nothing but these constants.
 */
package com.almefen.typing.keyboard.arabickeyboard;

/** View ids looked up by name in the app's code; each constant is the matching R.id value. */
public final class ViewIds {

    /**
     * The private constructor keeps the class a holder of constants only; nothing in it creates an
     * instance.
     */
    private ViewIds() {
    }

    /**
     * Each right-hand side must name an id that exists in some layout, so removing a view id from
     * the layouts stops this class from compiling until its constant is removed too.
     */
    public static final int ad_media = R.id.ad_media;
    public static final int adview = R.id.adview;
    public static final int btnAboutUs = R.id.btnAboutUs;
    public static final int btnAdCallToAction = R.id.btnAdCallToAction;
    public static final int btnBack = R.id.btnBack;
    public static final int btnConversation = R.id.btnConversation;
    public static final int btnDeviceInfo = R.id.btnDeviceInfo;
    public static final int btnDrawer = R.id.btnDrawer;
    public static final int btnFeedBack = R.id.btnFeedBack;
    public static final int btnHistory = R.id.btnHistory;
    public static final int btnMoreOption = R.id.btnMoreOption;
    public static final int btnSettings = R.id.btnSettings;
    public static final int btnSpeak = R.id.btnSpeak;
    public static final int btnTestKeyboard = R.id.btnTestKeyboard;
    public static final int btnThemes = R.id.btnThemes;
    public static final int btnTranslate = R.id.btnTranslate;
    /**
     * Names are kept exactly as the layout ids spell them, chekboz and progresBar included, so a
     * search for the id finds both the layout and this constant.
     */
    public static final int chekboz = R.id.chekboz;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int etText = R.id.etText;
    public static final int fab = R.id.fab;
    public static final int fabSearch = R.id.fabSearch;
    public static final int inputlangTV = R.id.inputlangTV;
    public static final int itemHolder = R.id.itemHolder;
    public static final int ivAdIcon = R.id.ivAdIcon;
    public static final int ivBookmark = R.id.ivBookmark;
    public static final int ivClear = R.id.ivClear;
    public static final int ivCopy = R.id.ivCopy;
    public static final int ivFlag = R.id.ivFlag;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivMenu = R.id.ivMenu;
    public static final int ivMic = R.id.ivMic;
    public static final int ivPaste = R.id.ivPaste;
    public static final int ivSelection = R.id.ivSelection;
    public static final int iv_image = R.id.iv_image;
    public static final int langNameSource = R.id.langNameSource;
    public static final int langNamedest = R.id.langNamedest;
    public static final int llLanguage = R.id.llLanguage;
    public static final int nativeAdview = R.id.nativeAdview;
    public static final int nav_view = R.id.nav_view;
    public static final int outputlangTV = R.id.outputlangTV;
    public static final int progresBar = R.id.progresBar;
    public static final int rootAboutUs = R.id.rootAboutUs;
    public static final int rootSetting = R.id.rootSetting;
    public static final int rootTheme = R.id.rootTheme;
    /**
     * Order carries no meaning here; rvBookmarks and the last few entries sit outside alphabetical
     * order, and new ids can be added anywhere.
     */
    public static final int rvSeachDashboard = R.id.rvSeachDashboard;
    public static final int rvThemes = R.id.rvThemes;
    public static final int rvBookmarks = R.id.rvBookmarks;
    public static final int rvLanguages = R.id.rvLanguages;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int toolbar = R.id.toolbar;
    public static final int tvAdBody = R.id.tvAdBody;
    public static final int tvAdTitle = R.id.tvAdTitle;
    public static final int tvAppVersion = R.id.tvAppVersion;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvFeedBack = R.id.tvFeedBack;
    public static final int tvLanguage = R.id.tvLanguage;
    public static final int tvName = R.id.tvName;
    public static final int tvTitle = R.id.tvTitle;
    /**
     * These ids are read the same way as the ones above; each is only a copy of its R.id value.
     */
    public static final int rvSearchEngines = R.id.rvSearchEngines;
    public static final int rvDeviceInfo = R.id.rvDeviceInfo;
    public static final int etFeedback = R.id.etFeedback;
    public static final int btnSend = R.id.btnSend;
    public static final int btnYes = R.id.btnYes;
    public static final int btnNo = R.id.btnNo;
}
