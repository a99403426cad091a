/*
 * Empty implementation; the test expects the Mi factory to return it.
 */
package com.valnetec.ad.mi;

import com.valnetec.ad.core.context.AdAppContextInterface;

public class MiAppContextInterface implements AdAppContextInterface
{
}
