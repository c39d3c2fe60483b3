package com.dorritor.global.models;

/**
 * Model スタブ
 */
public class ModelStab extends ModelBase {


}
