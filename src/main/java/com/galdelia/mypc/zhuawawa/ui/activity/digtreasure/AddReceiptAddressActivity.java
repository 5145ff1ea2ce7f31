/*
 * Collects a receiver name, phone number, region and detail address, validates them, and passes
 * them as one JSON object to an address presenter that adds or modifies an address. The edit mode
 * read from the launching Intent in bindViews sets the title. It also decides whether the fields
 * are prefilled from a serialized address and whether a serialized prize is kept, and
 * doAddReceiverAddress and onSetData branch on the same mode. The phone number can come from a
 * contact pick after a READ_CONTACTS request, and the region comes from a wheel picker that writes
 * cityStr. Presenter results arrive in onSetData, which opens ApplyMailActivity, posts an RxBus
 * event, or just finishes.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.module.address.AddressPresenter;
import com.galdelia.mypc.zhuawawa.module.address.IAddresssModule;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddReceiptAddressActivity extends SwipeBackActivity implements IAddresssModule.View {

	@BindView(R.id.textHeadTitle)
	TextView textHeadTitle;
	@BindView(R.id.tvCity)
	TextView tvCity;
	@BindView(R.id.etReceiverName)
	EditText etReceiverName;
	@BindView(R.id.etDeliveryNumber)
	EditText etDeliveryNumber;
	@BindView(R.id.etDetailAddress)
	EditText etDetailAddress;


	public static final String EDIT_ADDRESS = "edit_address";
	public static final String EDIT_ADDRESS_MODE = "edit_address_mode";
	public static final String TREASURE_BEAN = "treasure_bean";

	/**
	 * Mode from the Intent: 0 adds, 1 edits an existing address, and 2 adds and then moves on to
	 * ApplyMailActivity. Any other value keeps the add title, and doAddReceiverAddress then sends
	 * nothing.
	 */
	int editMode = 0;
	private static final String PACKAGE_URL_SCHEME = "package:";

	IAddresssModule.Presenter mPresenter;

	/**
	 * Set only in mode 1; its addr_id goes into the modify request.
	 */
	AddressListBean.DataBean mAddressListBean;
	/**
	 * Set only in mode 2 and forwarded unchanged to ApplyMailActivity after a successful add.
	 */
	ExChangeRecord2Bean.DataBean.ListBean prizeBean;

	CityPickerView mCityPickerView = new CityPickerView();
	/**
	 * Validation and the request read this value, not tvCity's text.
	 */
	private String cityStr;

	RxPermissions mRxPermissions;
	/**
	 * Kept from onSubscribe so onComplete can dispose the permission subscription.
	 */
	Disposable mDisposable;

	private String phoneNum;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_add_address);
		mCityPickerView.init(this);
		mRxPermissions = new RxPermissions(this);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void bindViews() {
		// Binding must come first because the mode branches below write into the bound views.
		ButterKnife.bind(this);
		// mPresenter is still null at this point, so setPresenter creates an AddressPresenter for
		// this view.
		setPresenter(mPresenter);
		textHeadTitle.setText("新增收货地址");
		editMode = getIntent().getIntExtra(EDIT_ADDRESS_MODE, 0);
		switch (editMode) {
			case 0:
				textHeadTitle.setText("新增收货地址");
				break;
			case 1:
				textHeadTitle.setText("编辑收货地址");
				// Mode 1 needs an AddressListBean.DataBean under EDIT_ADDRESS. cityStr is filled
				// as well, so validation passes without reopening the picker.
				mAddressListBean = (AddressListBean.DataBean) getIntent().getExtras().getSerializable(EDIT_ADDRESS);
				etReceiverName.setText(mAddressListBean.getName());
				etDeliveryNumber.setText(mAddressListBean.getTel());
				cityStr = mAddressListBean.getArea();
				tvCity.setText(cityStr);
				etDetailAddress.setText(mAddressListBean.getDetail());
				break;
			case 2:
				textHeadTitle.setText("新增收货地址");
				// Mode 2 keeps the prize passed under TREASURE_BEAN, and the form starts empty.
				prizeBean = (ExChangeRecord2Bean.DataBean.ListBean) getIntent().getExtras().getSerializable(TREASURE_BEAN);
				break;
		}

	}

	@OnClick({R.id.backline, R.id.btnAdd, R.id.llDeliveryNumber, R.id.llCity})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backline:
				finish();
				break;
			case R.id.btnAdd:
				doAddReceiverAddress();
				break;
			case R.id.llDeliveryNumber:
				// The contact picker opens only once READ_CONTACTS is granted. A refusal shows a
				// dialog that can lead to this app's settings page.
				mRxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposable = d;
					}

					@Override
					public void onNext(Boolean granted) {
						if (granted) {
							Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
							// Request code 0 is not checked in onActivityResult, which treats any
							// RESULT_OK result as a contact pick.
							startActivityForResult(intent, 0);
						} else {
							showMissingPermissionDialog("未设置读取手机联系人权限");
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						mDisposable.dispose();
					}
				});
				break;
			case R.id.llCity:
				wheelCity();
				break;
		}
	}

	/**
	 * Checks the fields in the order name, phone, region, detail, and toasts at the first empty
	 * one and stops. Modes 0 and 2 call doAddAddress; mode 1 adds addr_id and calls
	 * doModifyAddress. For example, name A, tel 138 and detail D give
	 * {"tel":"138","name":"A","area":cityStr,"detail":"D"}.
	 */
	private void doAddReceiverAddress() {

		String receiverName = etReceiverName.getText().toString();
		if (TextUtils.isEmpty(receiverName)) {
			showToast("请填写收货人姓名");
			return;
		}
		String deliveryNumber = etDeliveryNumber.getText().toString();
		if (TextUtils.isEmpty(deliveryNumber)) {
			showToast("请填写或选择联系人手机号码");
			return;
		}
		if (TextUtils.isEmpty(cityStr)) {
			showToast("请选择所在的地区");
			return;
		}
		String detailAddress = etDetailAddress.getText().toString();
		if (TextUtils.isEmpty(detailAddress)) {
			showToast("请填写收货人详细地址");
			return;
		}
		Gson gson = new Gson();
		// LinkedHashMap keeps the insertion order, so Gson writes the keys as tel, name, area,
		// detail, then addr_id.
		Map<String, Object> hashMap = new LinkedHashMap<>();
		hashMap.put("tel", deliveryNumber);
		hashMap.put("name", receiverName);
		hashMap.put("area", cityStr);
		hashMap.put("detail", detailAddress);
		if (mPresenter != null) {
			switch (editMode) {
				case 0:
				case 2:
					mPresenter.doAddAddress(gson.toJson(hashMap));
					break;
				case 1:
					hashMap.put("addr_id", mAddressListBean.getAddr_id());
					mPresenter.doModifyAddress(gson.toJson(hashMap));
					break;
			}
		}
	}


	private void showMissingPermissionDialog(String errorInfo) {
		// Only a confirm result opens the settings screen; cancelling just closes the dialog.
		HintInfoDialog dialog = new HintInfoDialog(this, errorInfo, new HintInfoDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (confirm) {
					startAppSettings();
				}
			}
		});
		dialog.setRightBtn("去设置");
		dialog.setLeftBtn("取消");
		dialog.show();
	}

	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package: URI points the details screen at this app.
		intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reads the picked contact's id from the returned URI, then queries the phone rows whose
		// CONTACT_ID matches that id.
		if (resultCode == RESULT_OK) {
			//拿到查询数据库工具
			ContentResolver reContentResolverol = getContentResolver();
			//获取到点击下联系人数据
			Uri contactData = data.getData();
			//查询数据库
			Cursor cursor = managedQuery(contactData, null, null, null, null);
			//移动指针到第一条
			cursor.moveToFirst();

			//获取到联系人姓名
			String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			//获取到联系人id
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
			//查询数据
			Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
			// Each phone row overwrites the field, so a contact with several numbers leaves the
			// last row's number in etDeliveryNumber and phoneNum.
			while (phone.moveToNext()) {
				phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				etDeliveryNumber.setText(phoneNum);
			}
			phone.close();
		}
	}

	/**
	 * Each selection rebuilds cityStr from the province name plus "-", the city plus a space, and
	 * the district plus a space, and skips any null part. The defaults give "广东省-深圳市 南山区 " with a
	 * trailing space. Cancel leaves cityStr unchanged.
	 */
	private void wheelCity() {
		CityConfig cityConfig = new CityConfig.Builder().title("选择城市").build();
		cityConfig.mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
		//默认选中
		cityConfig.setDefaultProvinceName("广东省");
		cityConfig.setDefaultCityName("深圳市");
		cityConfig.setDefaultDistrict("南山区");
		mCityPickerView.setConfig(cityConfig);
		mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
				StringBuilder sb = new StringBuilder();
				if (province != null) {
					sb.append(province.getName() + "-");
				}
				if (city != null) {
					sb.append(city.getName() + " ");
				}
				if (district != null) {
					sb.append(district.getName() + " ");
				}
				cityStr = sb.toString();
				tvCity.setText(cityStr);
			}

			@Override
			public void onCancel() {

			}
		});
		mCityPickerView.showCityPicker();
	}

	@Override
	public void onShowLoading() {

	}

	@Override
	public void onHideLoading() {

	}

	@Override
	public void onShowNetError(String message) {

	}

	@Override
	public void onSetData(int code, List<?> list, String message) {
		// In case 81, an empty list toasts and keeps the screen open. Otherwise the first element
		// is copied into an AddressListBean.DataBean. Mode 2 sends the prize and that address to
		// ApplyMailActivity, and the other modes post OperateBean(112) under 104. Case 83 posts
		// the same event, and any other code just finishes.
		switch (code) {
			case 81:
				if (list.size() == 0) {
					showToast("添加失败");
					return;
				}
				AddressBean.DataBean addressBean = (AddressBean.DataBean) list.get(0);
				AddressListBean.DataBean bean = new AddressListBean.DataBean(addressBean.getAddr_id(), addressBean.getTel(), addressBean.getName(), addressBean.getArea(), addressBean.getDetail());
				if (editMode == 2) {
					Intent intent = new Intent(this, ApplyMailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable(TREASURE_BEAN, prizeBean);
					bundle.putSerializable("address_bean", bean);
					intent.putExtras(bundle);
					startActivity(intent);
				}else {
					RxBus.getInstance().post(104, new OperateBean(112, null));
					showToast("新增成功");
				}
				finish();
				break;
			case 83:
				RxBus.getInstance().post(104, new OperateBean(112, null));
				showToast("修改成功");
				finish();
				break;
			default:
				finish();
				break;
		}
	}

	@Override
	public void setPresenter(IAddresssModule.Presenter presenter) {
		// Only a null argument has an effect: it creates an AddressPresenter bound to this view. A
		// non-null argument is not stored.
		if (presenter == null) {
			mPresenter = new AddressPresenter(this);
		}
	}
}
