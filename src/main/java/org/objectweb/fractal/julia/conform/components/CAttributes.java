package org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.control.AttributeController;

/**
 * Type of the "attribute-controller" interface of the parametric test components. It declares no
 * attribute.
 */
public interface CAttributes extends AttributeController
{
}
