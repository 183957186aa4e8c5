/*
 * Empty subclass of InstanceIDListenerService; all of its behaviour is inherited from the library
 * class.
 */
package cn.com.calladex.pchkapps.Services;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
}
