/*
 * Serves a fixed authentication byte array and a country-to-city table parsed from an asset text
 * file. The table is built lazily under a lock on first use and then cached in the instance. Each
 * public getter hands out a copy, so callers cannot alter the cache.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据：蓝牙鉴权内容，国家与城市列表（assets/city.txt，每行 "国家: 城市, 城市"）
 */
public class LocalFileUtils {

    private static final String CITY_FILE = "city.txt";
    /**
     * 鉴权（0x02）内容，仪表端用同一值校验
     */
    private static final byte[] AUTHENTICATION = {0x5A, 0x31, (byte) 0xC4, 0x07, (byte) 0x9E, 0x62, 0x18, (byte) 0xB3};

    private Map<String, List<String>> cityMap;

    public LocalFileUtils() {
    }

    /**
     * Returns a clone, so a caller changing the array leaves the stored bytes untouched.
     */
    public byte[] getAuthenticationStr() {
        return AUTHENTICATION.clone();
    }

    public List<String> getCountryList() {
        return new ArrayList<>(getCityMap().keySet());
    }

    public List<String> getCityList(String country) {
        List<String> cities = getCityMap().get(country);
        return cities == null ? new ArrayList<>() : new ArrayList<>(cities);
    }

    private synchronized Map<String, List<String>> getCityMap() {
        if (cityMap != null) {
            return cityMap;
        }
        Map<String, List<String>> map = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Utils.getApp().getAssets().open(CITY_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Lines starting with # and lines without a colon are skipped. For the line "A: x,
                // , y " the key is A and the cities are x and y, with the blank entry dropped.
                if (line.startsWith("#") || colon < 0) {
                    continue;
                }
                List<String> cities = new ArrayList<>();
                for (String city : line.substring(colon + 1).split(",")) {
                    if (!city.trim().isEmpty()) {
                        cities.add(city.trim());
                    }
                }
                // A repeated country replaces the earlier city list but keeps its first position
                // in the LinkedHashMap order.
                map.put(line.substring(0, colon).trim(), Collections.unmodifiableList(cities));
            }
        } catch (IOException e) {
            // On a read failure the entries parsed so far are still cached below, so the file is
            // not read again.
            LogUtils.e("LocalFileUtils", e);
        }
        cityMap = map;
        return cityMap;
    }
}
