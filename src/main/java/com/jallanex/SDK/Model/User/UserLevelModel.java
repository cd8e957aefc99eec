package com.jallanex.SDK.Model.User;

/**
 * The customer's member level, part of the My page's answer.
 */
public class UserLevelModel {
}
