/*
 * Carries a response made of a status code, a message and a DataBean; DataBean holds order,
 * signing and redirect strings plus a ChannelDetailsBean that in turn holds a WalletBean. Every
 * member only reads or writes its own field. The thing to track is which values start null: data
 * and several DataBean strings start filled, while the other strings and both nested beans start
 * null.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

public class CreateOrderResp extends BaseResp {

	/**
	 * Static nested, so it is built without an outer CreateOrderResp, as the data field
	 * initialiser does.
	 */
	public static class DataBean {

		/**
		 * channelDetails and the strings with no initialiser, such as outMemberNo and
		 * transactionId, read as null until set, while those given an initialiser read as "".
		 */
		private ChannelDetailsBean channelDetails;
		private String outMemberNo;
		private String partnerNo;
		private String platSerial = "";
		private String redirectUrl;
		private String signType;
		private String subAppId;
		private String orderParams = "";
		private String orderNo = "";
		private String sign = "";
		private String transactionId;
		private String orderPayRemark = "";
		private String orderPayTitle = "";
		private String orgCode = "";
		private String tn = "";

		public ChannelDetailsBean getChannelDetails() {
			return channelDetails;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getOrderParams() {
			return orderParams;
		}

		public String getOrderPayRemark() {
			return orderPayRemark;
		}

		public String getOrderPayTitle() {
			return orderPayTitle;
		}

		public String getOrgCode() {
			return orgCode;
		}

		public String getOutMemberNo() {
			return outMemberNo;
		}

		public String getPartnerNo() {
			return partnerNo;
		}

		public String getPlatSerial() {
			return platSerial;
		}

		public String getRedirectUrl() {
			return redirectUrl;
		}

		public String getSign() {
			return sign;
		}

		public String getSignType() {
			return signType;
		}

		public String getSubAppId() {
			return subAppId;
		}

		public String getTn() {
			return tn;
		}

		public String getTransactionId() {
			return transactionId;
		}

		public void setChannelDetails(ChannelDetailsBean channelDetails) {
			this.channelDetails = channelDetails;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setOrderParams(String orderParams) {
			this.orderParams = orderParams;
		}

		public void setOrderPayRemark(String orderPayRemark) {
			this.orderPayRemark = orderPayRemark;
		}

		public void setOrderPayTitle(String orderPayTitle) {
			this.orderPayTitle = orderPayTitle;
		}

		public void setOrgCode(String orgCode) {
			this.orgCode = orgCode;
		}

		public void setOutMemberNo(String outMemberNo) {
			this.outMemberNo = outMemberNo;
		}

		public void setPartnerNo(String partnerNo) {
			this.partnerNo = partnerNo;
		}

		public void setPlatSerial(String platSerial) {
			this.platSerial = platSerial;
		}

		public void setRedirectUrl(String redirectUrl) {
			this.redirectUrl = redirectUrl;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setSignType(String signType) {
			this.signType = signType;
		}

		public void setSubAppId(String subAppId) {
			this.subAppId = subAppId;
		}

		public void setTn(String tn) {
			this.tn = tn;
		}

		public void setTransactionId(String transactionId) {
			this.transactionId = transactionId;
		}

		/**
		 * getWallet returns null until setWallet runs, so getChannelDetails().getWallet() needs a
		 * null check at both levels.
		 */
		public static class ChannelDetailsBean {

			private WalletBean wallet;

			public WalletBean getWallet() {
				return wallet;
			}

			public void setWallet(WalletBean wallet) {
				this.wallet = wallet;
			}

			/**
			 * amount is held as a String, so any numeric parsing is left to callers.
			 */
			public static class WalletBean {
				private String amount;
				private String vaccType;

				/**
				 * Prints unset fields as the text null, e.g. WalletBean{amount='null',
				 * vaccType='null'} for a fresh instance.
				 */
				@Override
				public String toString() {
					return "WalletBean{" +
							"amount='" + amount + '\'' +
							", vaccType='" + vaccType + '\'' +
							'}';
				}

				public String getAmount() {
					return amount;
				}

				public String getVaccType() {
					return vaccType;
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public void setVaccType(String vaccType) {
					this.vaccType = vaccType;
				}
			}
		}
	}

	/**
	 * Non-null by default; only setData(null) can make getData() return null.
	 */
	private DataBean data = new DataBean();
	private String msg = "";
	/**
	 * Reads 0 when never set.
	 */
	private int status;

	public DataBean getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
