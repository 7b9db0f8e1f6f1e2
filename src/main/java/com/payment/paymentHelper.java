package com.payment;

import com.CalleNo.CalleNo;
import com.ideal.Ideal;
import com.store.billing.StoreClient;

/**
 * Hands the store's purchases to the engine.
 */
public class paymentHelper {

	private static paymentHelper m_Instance = null;

	public static paymentHelper Instance()
	{
		if(m_Instance == null)
		{
			m_Instance = new paymentHelper();
		}
		return m_Instance;
	}

	/**
	 * Each purchase not yet delivered goes to the engine once, as FC_BuyGemOK with its product id.
	 */
	public void CheckPayment()
	{
		for(String productId : StoreClient.GetUndeliveredPurchases())
		{
			Ideal.AddJniObject(CalleNo.FC_BuyGemOK, productId);
			StoreClient.NotifyDelivered(productId);
		}
	}
}
