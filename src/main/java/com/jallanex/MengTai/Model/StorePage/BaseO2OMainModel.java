package com.jallanex.MengTai.Model.StorePage;

/**
 * A physical store's main record, as the shake screen keeps it (it reads nothing of it).
 */
public class BaseO2OMainModel {
}
