/*
 * Loads the theme JSON into a process-wide singleton; App.onCreate calls init before any screen
 * reads getThemeConfig, which returns null until then. Gson fills the nested ThemeConfig, Style
 * and Personal classes by field name, so the JSON keys must be style, personal and loginBtn.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;

import com.google.gson.Gson;
import com.velrolio.zsxt.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app's theme settings, read once from res/raw/app_theme.json.
 */
public class AppThemeInstance {
    private static final AppThemeInstance INSTANCE = new AppThemeInstance();

    private ThemeConfig themeConfig;

    public static AppThemeInstance getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Try-with-resources closes the reader; a read failure becomes an unchecked exception,
        // which stops app start because init runs in App.onCreate.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.app_theme), StandardCharsets.UTF_8)) {
            // Keys missing from the JSON leave the matching nested objects null, so a caller
            // reaching getLoginBtn has to check each level.
            themeConfig = new Gson().fromJson(reader, ThemeConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public static class ThemeConfig {
        private Style style;

        public Style getStyle() {
            return style;
        }
    }

    public static class Style {
        private Personal personal;

        public Personal getPersonal() {
            return personal;
        }
    }

    public static class Personal {
        private String loginBtn;

        /** The colour of an enabled submit button, e.g. "#3478F6". */
        public String getLoginBtn() {
            return loginBtn;
        }
    }
}
