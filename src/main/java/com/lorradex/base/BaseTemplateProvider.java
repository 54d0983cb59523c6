package com.lorradex.base;

import com.lorradex.model.AdMaterial;

/**
 * Base of the providers of dynamic-layout JSON templates.
 */
public abstract class BaseTemplateProvider {

    // The layout JSON of templateId for the ad material shown at position.
    public abstract String getTemplate(AdMaterial adMaterial, int position, int templateId);
}
