package com.jallanex.MengTai.Model.Mine;

/**
 * The web page CategoryWebView shows beside its categories; nothing reads its fields.
 */
public class BaseWebModel {
}
