package com.jallanex.MengTai.Model.Mine;

/**
 * The customer-service information that CustomerServiceView shows; none of its fields is read yet.
 */
public class CustomerAppInteractiveInfoModel {
}
