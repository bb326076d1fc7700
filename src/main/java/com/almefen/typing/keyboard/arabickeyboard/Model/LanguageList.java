/*
 * Builds the fixed list of languages offered to the user, each a Language made from a display
 * label, an R.drawable icon id, a short code and a longer hyphenated tag, in that argument order.
 * English comes first and the remaining 94 rows follow in alphabetical order of their English
 * label. A fresh list is created on each call, so a caller may sort or trim its copy without
 * changing what later calls return.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import com.almefen.typing.keyboard.arabickeyboard.R;

import java.util.ArrayList;

public final class LanguageList {


    /**
     * Positions are plain list indices: adding or removing a row shifts the index of every later
     * row, which matters to any code that stores a chosen position.
     */
    public final ArrayList<Language> getLanguages() {
        ArrayList<Language> ar = new ArrayList();
        // English sits at index 0, ahead of the alphabetical run, so code that takes the first
        // element gets English.
        ar.add(new Language("English (En)", R.drawable.english, "en","en-US"));
        ar.add(new Language("Afrikaans (Afrikaans)", R.drawable.localized, "af","af-ZA"));
        ar.add(new Language("Albanian (shqiptar)", R.drawable.albanian, "sq","sq-AL"));
        ar.add(new Language("Amharic (አማርኛ)", R.drawable.ethiopia, "am","am-ET"));
        ar.add(new Language("Arabic (العربية)", R.drawable.arabic, "ar","ar-SA"));
        ar.add(new Language("Armenian (հայերեն)", R.drawable.armainia, "hy","hy-AM"));
        ar.add(new Language("Azeerbaijani (Azərbaycan)", R.drawable.azerbaijan, "az","az-AZ"));
        ar.add(new Language("Basque (Euskara)", R.drawable.basque, "eu","eu-ES"));
        // The two Bengali rows share label and short code "bn"; only the icon and the tag (bn-BD
        // vs bn-IN) differ, so a lookup by label or short code is not unique.
        ar.add(new Language("Bengali (বাংলা)", R.drawable.bangladesh, "bn","bn-BD"));
        ar.add(new Language("Bengali (বাংলা)", R.drawable.india, "bn","bn-IN"));
        ar.add(new Language("Bosnian (Bosanski)", R.drawable.bosinia, "bs","bs-BA"));
        ar.add(new Language("Bulgarian (български)", R.drawable.bulgaria, "bg","bg-BG"));
        // Burmese shares short code "my" with the Myanmar row; their tags are my-MM and my-MMR.
        ar.add(new Language("Burmese (ဗမာ)", R.drawable.burma, "my","my-MM"));
        ar.add(new Language("Catalan (Català)", R.drawable.catalan, "ca","ca-ES"));
        // Tags do not follow one pattern: regions appear as two letters (ca-ES) or three
        // (ceb-PHL), and in mixed case (hmn-Hm, sd-Pk), so code parsing the fourth argument cannot
        // rely on a fixed length or case.
        ar.add(new Language("Cebuano (Cebuano)", R.drawable.filipino, "ceb","ceb-PHL"));
        ar.add(new Language("Chinese Simplified (中文简体)", R.drawable.chain, "zh","zh-CN"));
        ar.add(new Language("Croatian (Croatian)", R.drawable.croatia, "hr","hr-HR"));
        ar.add(new Language("Czech (češki)", R.drawable.czech, "cs","cs-CZ"));
        ar.add(new Language("Danish (Danish)", R.drawable.danish, "da","da-DK"));
        ar.add(new Language("Dutch (Nederlands)", R.drawable.dutch, "nl","nl-BE"));
        // R.drawable.english serves several rows (English, Esperanto, Hawaiian, Malagasy, Maori,
        // Spanish), so an icon id does not identify a language.
        ar.add(new Language("Esperanto (Esperanto)", R.drawable.english, "eo","eo-DZ"));
        ar.add(new Language("Estonian (Estonian)", R.drawable.estonian, "et","et-EE"));
        ar.add(new Language("Filipino (Pilipino)", R.drawable.filipino, "fil","fil-PH"));
        ar.add(new Language("Finnish (Finnish)", R.drawable.finland, "fi","fi-FI"));
        ar.add(new Language("French (français)", R.drawable.french, "fr","fr-FR"));
        ar.add(new Language("Frisian (Frisian)", R.drawable.german, "fy","fy-DEU"));
        ar.add(new Language("Galician (Galician)", R.drawable.galician, "gl","gl-ES"));
        ar.add(new Language("Georgian (ქართული)", R.drawable.georgia, "ka","ka-GE"));
        ar.add(new Language("German (Deutsch)", R.drawable.german, "de","de-DE"));
        ar.add(new Language("Greek (Ελληνικά)", R.drawable.greek, "el","el-GR"));
        ar.add(new Language("Gujarati (ગુજરાતી)", R.drawable.india, "gu","gu-IN"));
        ar.add(new Language("Haitian (Ayisyen)", R.drawable.haitian, "ht","ht-HTI"));
        ar.add(new Language("Hausa (Hausa)", R.drawable.hausa, "ha","ha-HUA"));
        ar.add(new Language("Hawaiian (Ōlelo Hawaiʻi)", R.drawable.english, "haw","haw-US"));
        // The native name is written as Unicode escapes; the compiler converts them to characters,
        // so the label behaves like the typed-out ones. Hebrew uses short code "iw", so a match on
        // "he" will not find it.
        ar.add(new Language("Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", R.drawable.hebrew, "iw","iw-IL"));
        // R.drawable.india is reused by many rows (Bengali bn-IN, Gujarati, Hindi, Kannada, Khmer,
        // Malayalam, Marathi, Punjabi, Tamil, Telugu).
        ar.add(new Language("Hindi (हिंदी)", R.drawable.india, "hi","hi-IN"));
        ar.add(new Language("Hmong (Hmoob)", R.drawable.chain, "hmn","hmn-Hm"));
        ar.add(new Language("Hungarian (Magyar)", R.drawable.hungarn, "hu","hu-HU"));
        ar.add(new Language("Icelandic (izlandi)", R.drawable.iceland, "is","is-IS"));
        ar.add(new Language("Indonesian (Indonesian)", R.drawable.indonesia, "id","id-ID"));
        ar.add(new Language("Italian (Italiano)", R.drawable.italian, "it","it-IT"));
        ar.add(new Language("Japanese (日本語)", R.drawable.japanese, "ja","ja-JP"));
        ar.add(new Language("Javanese (Basa jawa)", R.drawable.indonesia, "jv","jv-ID"));
        ar.add(new Language("Kannada (ಕನ್ನಡ)", R.drawable.india, "kn","kn-IN"));
        ar.add(new Language("Khmer (ភាសាខ្មែរ)", R.drawable.india, "km","km-IN"));
        ar.add(new Language("Korean (한국어)", R.drawable.korean, "ko","ko-KR"));
        ar.add(new Language("Kurdish (Kurdî)", R.drawable.persian, "ku","ku-KUR"));
        ar.add(new Language("Kyrgyz (Кыргызча)", R.drawable.kyrgyzstan, "ky","ky-KGZ"));
        ar.add(new Language("Lao (ລາວ)", R.drawable.laos, "lo","lo-LA"));
        ar.add(new Language("Latvian (Latviešu valoda)", R.drawable.latvian, "lv","lv-LV"));
        ar.add(new Language("Lithuanian (Lietuvių)", R.drawable.lithunian, "lt","lt-LT"));
        ar.add(new Language("Macedonian (Македонски)", R.drawable.macodonian, "mk","mk-MK"));
        ar.add(new Language("Malagasy (Малгашки)", R.drawable.english, "mg","mg-MGD"));
        ar.add(new Language("Malay (Bahasa Melayu)", R.drawable.malay, "ms","ms-MY"));
        ar.add(new Language("Malayalam (മലയാളം)", R.drawable.india, "ml","ml-IN"));
        ar.add(new Language("Maltese (Malti)", R.drawable.malta, "mt","mt-MLT"));
        ar.add(new Language("Maori (Maori)", R.drawable.english, "mi","mi-MIO"));
        ar.add(new Language("Marathi (मराठी)", R.drawable.india, "mr","mr-IN"));
        ar.add(new Language("Mongolian (Монгол хэл дээр)", R.drawable.mangolia, "mn","mn-MN"));
        // Shares short code "my" with the Burmese row; only the label, icon choice aside, and the
        // tag my-MMR set it apart.
        ar.add(new Language("Myanmar (Myanmar)", R.drawable.burma, "my","my-MMR"));
        ar.add(new Language("Nepali (नेपाली)", R.drawable.nepali, "ne","ne-NP"));
        ar.add(new Language("Norwegian (norsk)", R.drawable.norway, "no","no-NO"));
        ar.add(new Language("Pashto (پښتو)", R.drawable.pashto, "ps","ps-PK"));
        // Same escape form as the Hebrew label; the tag here is fa-FA.
        ar.add(new Language("Persian (\u0641\u0627\u0631\u0633\u064a)", R.drawable.persian, "fa","fa-FA"));
        ar.add(new Language("Polish (Polskie)", R.drawable.polish, "pl","pl-PL"));
        ar.add(new Language("Portuguese (Português)", R.drawable.protugese, "pt","pt-BR"));
        ar.add(new Language("Punjabi (ਪੰਜਾਬੀ)", R.drawable.india, "pa","pa-IN"));
        ar.add(new Language("Romanian (Română)", R.drawable.romanian, "ro","ro-RO"));
        ar.add(new Language("Russian (русский)", R.drawable.rusia, "ru","ru-RU"));
        ar.add(new Language("Samoan (Samoa)", R.drawable.samoan, "sm","sm-WSM"));
        ar.add(new Language("Scots (Scots)", R.drawable.scot, "gd","gd-GBR"));
        ar.add(new Language("Serbian (Српски)", R.drawable.serbian, "sr","sr-RS"));
        ar.add(new Language("Shona (Shona)", R.drawable.zimbabwe, "sn","sn-SNA"));
        ar.add(new Language("Sindhi (سنڌي)", R.drawable.pashto, "sd","sd-Pk"));
        ar.add(new Language("Sinhala (සිංහල)", R.drawable.sringka, "si","si-LK"));
        ar.add(new Language("Slovak (slovenský)", R.drawable.slovakia, "sk","sk-SK"));
        ar.add(new Language("Slovenian (Slovenščina)", R.drawable.slovnia, "sl","sl-SI"));
        // Only row whose third argument already contains a hyphen, identical to its tag "so-SOM";
        // code expecting a bare two- or three-letter code in that slot will see the full tag.
        ar.add(new Language("Somali (Somali)", R.drawable.somalian, "so-SOM","so-SOM"));
        // Spanish is tagged es-US and shows the R.drawable.english icon.
        ar.add(new Language("Spanish (Español)", R.drawable.english, "es","es-US"));
        ar.add(new Language("Sundanese (Sunda)", R.drawable.sudan, "su","su-ID"));
        ar.add(new Language("Swahili (Swahili)", R.drawable.kenya, "sw","sw-KE"));
        ar.add(new Language("Swedish (svenska)", R.drawable.sweden, "sv","sv-SE"));
        ar.add(new Language("Tagalog (Tagalog)", R.drawable.tagoly, "tl","tl-TGL"));
        ar.add(new Language("Tajik (Тоҷикӣ)", R.drawable.talik, "tg","tg-TJK"));
        ar.add(new Language("Tamil (தமிழ்)", R.drawable.india, "ta","ta-IN"));
        ar.add(new Language("Telugu (తెలుగు)", R.drawable.india, "te","te-IN"));
        ar.add(new Language("Thai (ไทย)", R.drawable.thai, "th","th-TH"));
        ar.add(new Language("Turkish (Türk)", R.drawable.turkey, "tr","tr-TR"));
        ar.add(new Language("Ukrainian (Українська)", R.drawable.ukraine, "uk","uk-UA"));
        // R.drawable.pashto is reused for Pashto, Sindhi and Urdu.
        ar.add(new Language("Urdu (اردو)", R.drawable.pashto, "ur","ur-PK"));
        ar.add(new Language("Uzbek (O zbek)", R.drawable.uzbekistan, "uz","uz-UZ"));
        ar.add(new Language("Vietnamese (Tiếng Việt)", R.drawable.vietnam, "vi","vi-VN"));
        ar.add(new Language("Welsh (Welsh)", R.drawable.wales, "cy","cy-GBR"));
        ar.add(new Language("Xhosa (Xhosa)", R.drawable.localized, "xh","xh-XHO"));
        // Zulu is the last row; Afrikaans, Xhosa and Zulu all use R.drawable.localized, so the
        // icon alone cannot tell them apart.
        ar.add(new Language("Zulu (IsiZulu)", R.drawable.localized, "zu","zu-ZA"));
        // The caller owns the returned ArrayList; a new one with new Language objects is built on
        // every call.
        return ar;
    }
}
