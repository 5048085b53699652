/*
 * Bridges the game's purchase API to the Galaxy Store IAP helper, which is switched to test or
 * production mode by the sandbox flag. startPurchase refuses until product details have loaded. It
 * then finishes any owned copy of the product, rejects products whose detail type is not "item",
 * and only then starts a new payment. Every purchase, new or left over, runs processPurchase
 * (server report), then consumePurchase, then sendChargeInfo (caller report), all in asynchronous
 * helper callbacks. These steps share voidedId, which picks listener or voidedListener, and
 * pendingError, which carries a server 405 from the report step to the final report.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.sdk.iap.lib.helper.HelperDefine;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;

/**
 * Store billing bridge. The constructor loads product details and then completes any owned items
 * left over. A purchase is reported to the server through doPurchase (doPurchaseVoided on the
 * voided route), consumed on success, and only then reported to the listener.
 */
public class GalaxyStoreBilling implements LorreRelBridge {
	private Activity activity;
	private IapHelper iapHelper;


	private final int mode = 0;
	/**
	 * Product list from the latest successful product query, made either by the constructor or by
	 * setCallback; it stays null until one succeeds, and getPurchaseDetails checks for that.
	 */
	private ArrayList<ProductVo> inventory;
	/**
	 * Cached detail list built from inventory; it is created in the constructor, so it stays null
	 * when the constructor returns early.
	 */
	private LorreRelPurchaseDetailList purchaseDetailList;
	/**
	 * Callback for ordinary purchases, set only by the constructor; each use in this class checks
	 * it for null first.
	 */
	private CancellableCallback listener;
	/**
	 * Callback for purchases on the voided route, set by setListener2; like listener, each use
	 * checks it for null.
	 */
	private CancellableCallback voidedListener;
	/**
	 * A non-empty value routes store results to voidedListener: the methods that answer a purchase
	 * pick listener or voidedListener into a local of that name. purchase2 clears it and setUser
	 * sets it; a purchase's own voided id travels in its developer payload.
	 */
	private String voidedId;
	/**
	 * Set when the server answers 405 so that the purchase is still consumed; sendChargeInfo
	 * reports it as a failure in place of success and then clears it.
	 */
	private LorreRelError pendingError;
	/**
	 * Becomes true after a successful product query and is never set back to false; while it is
	 * false, startPurchase fails with 5005.
	 */
	private boolean inventoryReady = false;

	/**
	 * Rebuilds the cached list only when its size differs from inventory's, so a list with the
	 * same count but different products is kept. When inventory is null, or an exception is
	 * caught, the cached list is returned unchanged.
	 */
	@Override
	public LorreRelPurchaseDetailList getPurchaseDetails() {
		// Only logs; the method still goes on and returns whatever list it holds.
		if(!inventoryReady) {
			LorreRelLog.w("galaxy store is not standby yet. return will null");
		}
		try {
			if(inventory != null) {
				LorreRelLog.i("inventory - " + inventory.toString());
				// Example: an inventory of 3 products against a cached list of 3 keeps the cache,
				// while 3 against 0 on the first call clears it and adds 3 entries.
				if(inventory.size() == purchaseDetailList.size()) {
					LorreRelLog.i("old detailList - " + purchaseDetailList.toString());
					// nothing to do
				} else {
					// clear old detail list and add to new
					purchaseDetailList.clear();
					for(ProductVo v : inventory) {
						purchaseDetailList.add(new LorreRelPurchaseDetailList.PurchaseDetail(v.g(), v.k(), v.j(), v.i().doubleValue(), v.b(), v.h()));
					}
					LorreRelLog.i("new detailList - " + purchaseDetailList.toString());
				}
			}
			else {
				LorreRelLog.w("inventory is null. maybe store is not initialized yet.");
			}
		} catch (Exception e) {
			LorreRelLog.e("getDetails error occurs", e);
		}

		return purchaseDetailList;
	}

	/**
	 * When the IAP helper class is missing, this returns before any field is set, leaving
	 * iapHelper and both lists null; methods that check iapHelper then fail or do nothing.
	 */
	public GalaxyStoreBilling(Activity activity, String platformKey, LoginProvider loginProvider, GraphqlClient serverClient, CancellableCallback listener) {
		if(!LorreRelUtils.hasClass("com.samsung.android.sdk.iap.lib.helper.IapHelper")){
			LorreRelLog.w("Not found Galaxystore library. Did you import a billing-galaxystore.arr file?");
			LorreRel.getInstance().safetyToast("Not found Galaxystore library. Did you import a billing-galaxystore.arr file?");
			return;
		}
		Log.i("version", "LorreRelGalaxyStore : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.galaxy_store_version));
		this.activity = activity;
		this.listener = listener;
		purchaseDetailList = new LorreRelPurchaseDetailList();
		iapHelper = IapHelper.getInstance(LorreRel.getInstance().getApplicationContext());
		iapHelper.setOperationMode(LorreRel.getInstance().isSandbox()?HelperDefine.OperationMode.OPERATION_MODE_TEST:HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION);
		// The result arrives later in the listener, so inventory and the owned-item pass wait
		// until product details have loaded.
		iapHelper.getProductsDetails("", new OnGetProductsDetailsListener() {
			@Override
			public void onGetProducts(ErrorVo _errorVo, ArrayList<ProductVo> _productList) {
				// Success needs a non-null error object with code 0 and a non-null list; a null
				// error object counts as failure.
				if (null != _errorVo && _errorVo.getErrorCode() == 0 && null != _productList) {
					inventory = new ArrayList<ProductVo>(_productList);
					for(ProductVo v : inventory) {
						LorreRelLog.d("inventory - " + v.a());
					}
					inventoryReady = true;
					queryOwnedProducts();
				} else {
					if (null != _errorVo) {
						LorreRelLog.e("onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode() + ", " + _errorVo.d() + ", " + _errorVo.c());
					} else {
						LorreRelLog.e("onGetProducts - _errorVo is null");
					}
				}
			}
		});
	}

	/**
	 * Fetches owned "item" products and sends each non-null one through processPurchase, so
	 * purchases left unconsumed are reported and consumed. Runs after the first product load and
	 * on logout. Failures are only logged; no listener is told.
	 */
	private void queryOwnedProducts() {
		LorreRelLog.v("getOwnedList");
		if(iapHelper == null) {
			LorreRelLog.w("mIapHelper is null. ignored");
			return;
		}

		iapHelper.getOwnedList("item", new OnGetOwnedListListener() {
			@Override
			public void onGetOwnedProducts(ErrorVo errorVo, ArrayList<OwnedProductVo> mOwnedListArray) {
				if (null != errorVo && errorVo.getErrorCode() == 0) {
					if (null != mOwnedListArray) {
						for (int i = 0; i < mOwnedListArray.size(); i++) {
							OwnedProductVo vo = mOwnedListArray.get(i);
							if (null != vo) {
								LorreRelLog.v("retry Owned Products");
								// Builds a PurchaseVo from the owned entry's u() value so that
								// processPurchase treats it like a fresh payment.
								PurchaseVo pa = new PurchaseVo(vo.u());

								processPurchase(pa);
							}
						}
					}
				} else if (null != errorVo) {
					LorreRelLog.d("getOwnedList: IAP_ERROR" + " code["  + errorVo.getErrorCode() + "], message[" +  errorVo.d() + "]");
				} else {
					LorreRelLog.d("getOwnedList: IAP_ERROR, errorVo is null");
				}
			}
		});
	}

	/**
	 * Handles only purchases whose e() is true; any other purchase is logged and dropped without
	 * any listener being told. The payload from x() supplies the unique, server, player and etc
	 * values sent to the server.
	 */
	private void processPurchase(final PurchaseVo _purchaseVo) {
		if(_purchaseVo != null) {
			LorreRelLog.d("purchase - " + _purchaseVo.a());
			if(_purchaseVo.e()) {
				String purchaseCurrency = _purchaseVo.b();
				double purchasePrice = _purchaseVo.i();
				PurchaseExtraData data = new PurchaseExtraData(_purchaseVo.x());
				// The voided id carried with the purchase picks the server call and the listener.
				final CancellableCallback listener = TextUtils.isEmpty(data.getExtra()) ? this.listener : voidedListener;
				LorreRelLog.d("getUniqueId : " + data.getUniqueId());
				LorreRelLog.d("getServerId : " + data.getServerId());
				LorreRelLog.d("getPlayerId : " + data.getPlayerId());
				LorreRelLog.d("getEtc: " + data.getEtc());

				LorreRelCallback<String> callback = new LorreRelCallback<String>() {

					@Override
					public void onSuccess(String raw) {
						consumePurchase(_purchaseVo);
					}

					@Override
					public void onFailure(LorreRelError error) {
						// A 405 still consumes the purchase, and the error waits in pendingError
						// until sendChargeInfo. Any other failure goes straight to the chosen
						// listener and leaves the purchase unconsumed.
						if(error.getCode() == 405) {
							LorreRelLog.w("provide item was failed in server. Consume the purchase in client because of processing it in server.");
							pendingError = new LorreRelError(error.getCode(), error.getMessage());
							consumePurchase(_purchaseVo);
						} else {
							if(listener != null)
								listener.onFailure(error);
						}
					}
				};
				if (!TextUtils.isEmpty(data.getExtra())) {
					LorreRel.getInstance().doPurchaseVoided(StoreType.GALAXY, data.getExtra(), data.getUniqueId(), "", _purchaseVo.g(),
							_purchaseVo.w(), "", purchaseCurrency, purchasePrice, 1, data.toJsonString(), callback);
					// Returns so that a voided purchase is not also sent through doPurchase.
					return;
				}
				// Quantity is fixed at 1, and the payload is passed along again as JSON.
				LorreRel.getInstance().doPurchase(StoreType.GALAXY,
						data.getUniqueId(),
						"",
						_purchaseVo.g(),
						_purchaseVo.w(),
						"",
						purchaseCurrency,
						purchasePrice,
						1,
						data.toJsonString(),
						callback
						);
			}else{
				LorreRelLog.w("purchase is not consumable! - " + _purchaseVo.a());
			}
		} else {
			LorreRelLog.e("purchase is null. something wrong.");
		}
	}

	/**
	 * Starts a purchase of productId on the voided route, with empty unique, server, player and etc
	 * values.
	 */
	@Override
	public void setUser(String voidedId, String productId) {
		// Stored before startPurchase runs, because startPurchase and consumePurchase choose their
		// listener from this field.
		this.voidedId = voidedId;
		startPurchase(productId, "", "", "", "");
	}

	/**
	 * Always false; this bridge keeps no login state.
	 */
	@Override
	public boolean isLoggedIn() {
		return false;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	}

	@Override
	public void setListener2(CancellableCallback _purchaseListener) {
		this.voidedListener = _purchaseListener;
	}

	@Override
	public void setServerUrl(String serverUrl) {
	}

	/**
	 * Queries product details again and answers with the rebuilt list. A null callback is only
	 * logged. Failures return -90 when there is no helper, -91 with the store's error code, or -92
	 * when the error object is null. Success also sets inventoryReady, so purchases can start even
	 * if the constructor's query failed.
	 */
	@Override
	public void setCallback(LorreRelCallback<LorreRelPurchaseDetailList> callback) {
		LorreRelLog.d("getDetailsAsync");
		if (callback == null) {
			LorreRelLog.e("listener is required.");
			return;
		}
		final LorreRelCallback<LorreRelPurchaseDetailList> _listener = callback;

		if(iapHelper == null) {
			_listener.onFailure(new LorreRelError(-90, "mIapHelper is null"));
			return;
		}

		iapHelper.getProductsDetails("", new OnGetProductsDetailsListener() {
			@Override
			public void onGetProducts(ErrorVo _errorVo, ArrayList<ProductVo> _productList) {
				if (null != _errorVo && _errorVo.getErrorCode() == 0 && null != _productList) {
					inventory = new ArrayList<>(_productList);
					for(ProductVo v : inventory) {
						LorreRelLog.d("inventory - " + v.a());
					}
					inventoryReady = true;
					_listener.onSuccess(getPurchaseDetails());
				} else {
					if (null != _errorVo) {
						LorreRelLog.e("onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode());
						_listener.onFailure(new LorreRelError(-91, "onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode()));
					} else {
						LorreRelLog.e("onGetProducts - _errorVo is null");
						_listener.onFailure(new LorreRelError(-92, "onGetProducts - _errorVo is null"));
					}
				}
			}
		});
	}

	/**
	 * Reruns the owned-item pass, so any unconsumed purchase is reported and consumed.
	 */
	@Override
	public void logout() {
		queryOwnedProducts();
	}

	/**
	 * Clearing voidedId sends results to the ordinary listener and puts an empty extra in the
	 * payload.
	 */
	@Override
	public void purchase2(String productId, String serverId, String playerId, String etc, String payload) {
		voidedId = "";
		startPurchase(productId, serverId, playerId, etc, payload);
	}

	private void startPurchase(String productId, String serverId, String playerId, String etc, String payload) {
		// The listener is chosen once from voidedId, so every callback inside this method reports
		// to the same one even if voidedId changes in the meantime.
		final CancellableCallback listener = TextUtils.isEmpty(voidedId) ? this.listener : voidedListener;
		if(!inventoryReady) {
			if(listener!=null) {
				listener.onFailure(new LorreRelError(5005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.store_not_ready)));
			}
			LorreRelLog.w("galaxy store is not standby yet. ignore");
			return;
		}
		final String __productId = productId;
		final String __serverId = serverId;
		final String __playerId = playerId;
		final String __etc = etc;
		final String __payload = payload;
		if(iapHelper == null) {
			LorreRelLog.d("mIapHelper is not initialized");
			if (listener != null) {
				listener.onFailure(new LorreRelError(5000, "mIapHelper is not initialized"));
			}
		} else {
			iapHelper.getOwnedList("item", new OnGetOwnedListListener() {
				@Override
				public void onGetOwnedProducts(ErrorVo errorVo, ArrayList<OwnedProductVo> ownedItems) {
					LorreRelLog.v("getOwnedList");
					if (null != errorVo && errorVo.getErrorCode() == 0) {
						if (null != ownedItems) {
							LorreRelLog.i("onGetOwnedProducts: ");
							boolean needConsume = false;
							// Only the first owned match is processed; after the break, the method
							// returns without starting a new payment.
							for (int i = 0; i < ownedItems.size() ; ++i) {
								OwnedProductVo vo = ownedItems.get(i);
								if(__productId.equals(vo.g())) {
									LorreRelLog.d("found remained purchase! try to consume");
									needConsume = true;
									PurchaseVo pa = new PurchaseVo(vo.u());

									processPurchase(pa);

									break;
								}
							}

							if(needConsume) return;

							try {
								LorreRelPurchaseDetailList detailsList = getPurchaseDetails();
								boolean bypassFlow = false;
								// If the product is not in the detail list, the type check is
								// skipped. An exception during the lookup is swallowed. In both
								// cases payment goes ahead.
								for (LorreRelPurchaseDetailList.PurchaseDetail p : detailsList) {
									if (p != null && __productId.equals(p.getProductId())) {
										if (!"item".equals(p.getType())) {
											bypassFlow = true;
										}
										break;
									}
								}

								if(bypassFlow) {
									if(listener != null) {
										listener.onFailure(new LorreRelError(5006, "This type is not supported. Only supports 'Consumable item'."));
									}
									return;
								}
							} catch (Exception e) {

							}

							LorreRelLog.d("don't have remain purchase. try new flow.");
							// processPurchase later parses this payload back from x() to recover
							// the server, player, etc and voided values.
							String developerPayload = new PurchaseExtraData(__serverId, __playerId, __etc, __payload).setExtra(voidedId).serialize();
							LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + developerPayload);

							iapHelper.startPayment(__productId, developerPayload, new OnPaymentListener() {
								@Override
								public void onPayment(ErrorVo __errorVo, PurchaseVo _purchaseVo) {
									if (null != __errorVo) {
										LorreRelLog.e("startPayment - " + __errorVo.a());
									}

									// On code 0 with a purchase, the server-report, consume and
									// caller-report chain begins. A missing purchase fails with
									// 5000.
									if (null != __errorVo && __errorVo.getErrorCode() == 0) {
										try {
											if (null != _purchaseVo) {
												processPurchase(_purchaseVo);
											} else {
												LorreRelLog.e("_purchaseVo: null");
												if (listener != null) {
													listener.onFailure(new LorreRelError(5000, "_purchaseVo: null"));
												}
											}

										} catch (Exception e) {
											LorreRelLog.e("onPayment: Exception ", e);
										}

									} else { // error
										String errorMsg = null;
										if (null != __errorVo) {
											errorMsg = "Payment Fail. code (" + __errorVo.getErrorCode() + "), message (" + __errorVo.d() + ")";
											// error code 1: the payment was canceled
											if (__errorVo.getErrorCode() == 1) {
												if (listener != null) {
													listener.onCancel();
												}
												return;
											}
										} else {
											errorMsg = "Payment Fail. error is null";
										}
										// Every other code, and a null error object, fails with
										// 5000 and the message built above.
										LorreRelLog.e(errorMsg);
										if (listener != null) {
											listener.onFailure(new LorreRelError(5000, errorMsg));
										}
									}
								}
							});

						} else {
							LorreRelLog.e("_ownedList is null. something wrong!");
							if(listener != null) {
								listener.onFailure(new LorreRelError(5000, "_ownedList is null. something wrong!"));
							}
						}
					} else { // error!
						String errorMsg;
						if(errorVo != null) {
							errorMsg = "OwnedList Fail. code (" + errorVo.getErrorCode() + "), message (" + errorVo.d() + ")";
						} else {
							errorMsg = "OwnedList Fail. error is null";
						}
						LorreRelLog.e(errorMsg);
						if (listener != null) {
							listener.onFailure(new LorreRelError(5000, errorMsg));
						}
					}
				}
			});
		}
	}

	/**
	 * The last step after a consume succeeds: builds purchase info from the purchase and its
	 * payload for the listener chosen by the payload's extra. A pending 405 error is sent in place
	 * of success and cleared, so it affects only one report. With no listener, nothing is sent and
	 * pendingError stays set.
	 */
	private void sendChargeInfo(final PurchaseVo pa) {
		LorreRelLog.d("sendChargeInfo");
		if(pa == null) {
			LorreRelLog.e("purchase is null");
			return;
		}
		PurchaseExtraData data = new PurchaseExtraData(pa.x());
		final CancellableCallback listener = TextUtils.isEmpty(data.getExtra()) ? this.listener : voidedListener;
		if(listener != null) {
			String purchaseCurrency = pa.b();
			String purchaseProductName = pa.h();
			double purchasePrice = pa.i();

			LorreRelPurchaseInfo purchaseInfo = new LorreRelPurchaseInfo(data.getUniqueId(), "", pa.w());
			purchaseInfo.setOrderId(pa.y());
			purchaseInfo.setCurrency(purchaseCurrency);
			purchaseInfo.setProductName(purchaseProductName);
			// The price becomes text through string concatenation, e.g. 1.5 gives "1.5" and 1000
			// gives "1000.0".
			purchaseInfo.setPrice("" + purchasePrice);
			purchaseInfo.setProductId(pa.g());
			purchaseInfo.setServerId(data.getServerId());
			purchaseInfo.setPlayerId(data.getPlayerId());
			purchaseInfo.setEtc(data.getEtc());
			LorreRelLog.v(purchaseInfo.toString());

			if(pendingError != null) {
				listener.onFailure(pendingError);
				pendingError = null;
			} else {
				listener.onSuccess(purchaseInfo);
			}
		}
	}

	/**
	 * Consumes the purchase by its A() value, and only when e() is true. Each consume result with
	 * status 0 leads to sendChargeInfo; any other status fails with 5000. The listener here comes
	 * from the voidedId field, whereas processPurchase reads it from the purchase payload.
	 */
	private void consumePurchase(final PurchaseVo r){
		LorreRelLog.d("doConsume");
		final CancellableCallback listener = TextUtils.isEmpty(voidedId) ? this.listener : voidedListener;
		if(iapHelper == null) {
			LorreRelLog.d("mIapHelper is not initialized");
			if(listener != null) {
				listener.onFailure(new LorreRelError(5000, "mIapHelper is not initialized"));
			}
			return;
		}

		if(r == null) {
			LorreRelLog.e("purchase is null");
			return;
		}

		final PurchaseVo purchase = r;
		if(purchase.e()) {
			iapHelper.consumePurchasedItems(purchase.A(), new OnConsumePurchasedItemsListener() {
				@Override
				public void onConsumePurchasedItems(ErrorVo errorVo, ArrayList<ConsumeVo> consumeList) {
					String errMsg;
					if (null != errorVo && errorVo.getErrorCode() == 0) {
						// success
						try {
							if (null != consumeList) {
								for (ConsumeVo c : consumeList) {
									if (c.a() == 0) {
										// With no listener, a dialog posted to the UI thread tells
										// the user the consume finished; sendChargeInfo still runs
										// afterwards.
										if(listener == null) {
											if(activity != null) {
												// show dialog to alert client consume is completed.
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														try {
															new AlertDialog.Builder(activity).setMessage(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.consume_complete_message)).setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.dialog_ok), new DialogInterface.OnClickListener() {
																public void onClick(DialogInterface dialog, int whichButton) {
																	dialog.dismiss();
																}
															}).create().show();

														} catch (Exception e) {
															LorreRelLog.e("", e);
														}
													}
												});
											}
										}
										sendChargeInfo(purchase);
									} else { // error
										errMsg = "Consume Fail. statuscode - " + c.a();
										LorreRelLog.e(errMsg);
										if (listener != null) {
											listener.onFailure(new LorreRelError(5000, "consume fail! statuscode - " + c.a()));
										}
									}
								}
							} else {
								LorreRelLog.e("_consumeList is null. something wrong!");
								if (listener != null) {
									listener.onFailure(new LorreRelError(5000, "_consumeList is null. something wrong!"));
								}
							}
						} catch (Exception e) {
							LorreRelLog.e("onConsumePurchasedItems: Exception ", e);
						}
					} else { // error
						if (null != errorVo) {
							errMsg = "Consume Fail. code (" + errorVo.getErrorCode() + "), message (" + errorVo.d() + ")";
						} else {
							errMsg = "Consume Fail. error is null";
						}
						LorreRelLog.e(errMsg);
						if (listener != null) {
							listener.onFailure(new LorreRelError(5000, errMsg));
						}
					}
				}
			});
		} else {
			LorreRelLog.i("only support consume now. ignored.");
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
	}
}
