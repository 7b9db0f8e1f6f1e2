// Stand-in for the app store's billing service, which can't be had here: it answers unpaid, with
// no purchase waiting to be delivered.
package com.store.billing;

import java.util.ArrayList;
import java.util.List;

public class StoreClient {

	private static final List<String> m_Undelivered = new ArrayList<String>();

	public static List<String> GetUndeliveredPurchases()
	{
		return new ArrayList<String>(m_Undelivered);
	}

	public static void NotifyDelivered(String productId)
	{
		m_Undelivered.remove(productId);
	}
}
