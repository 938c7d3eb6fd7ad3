/*
 * Holds the server's reply about a payment's state. Gson fills the nested PaymentStatus from the
 * "paymentstatus" JSON object, and both classes can travel through an Android Parcel or Java
 * serialization. PaymentStatus keeps the raw status text and converts it to a PaymentStatusValue
 * only when it is read. Blank or unknown text therefore reaches callers as null instead of failing
 * while the JSON is parsed.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentStatusResponse implements Parcelable, Serializable {
    @SerializedName("paymentstatus")
    private PaymentStatus paymentStatus;

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public PaymentStatusResponse(Parcel in) {
        // Uses PaymentStatus's class loader and must mirror writeParcelable in writeToParcel; a
        // status written as null comes back as null.
        paymentStatus = in.readParcelable(PaymentStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentStatus, flags);
    }

    public static final Creator<PaymentStatusResponse> CREATOR = new Creator<PaymentStatusResponse>() {
        @Override
        public PaymentStatusResponse createFromParcel(Parcel in) {
            return new PaymentStatusResponse(in);
        }

        @Override
        public PaymentStatusResponse[] newArray(int size) {
            return new PaymentStatusResponse[size];
        }
    };

    public static class PaymentStatus implements Parcelable, Serializable {
        @SerializedName("errormessage")
        private String errorMessage;

        @SerializedName("paymentstatus")
        private String paymentStatus;

        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * Compares the trimmed raw text with each constant's value, ignoring case, so " Paid "
         * gives PAID. Null, blank or unrecognized text gives null, so callers must handle a null
         * result.
         */
        public PaymentStatusValue getPaymentStatus() {
            if (paymentStatus == null || paymentStatus.trim().isEmpty())
                return null;

            for (PaymentStatusValue s : PaymentStatusValue.values()) {
                if (paymentStatus.trim().equalsIgnoreCase(s.value()))
                    return s;
            }

            return null;
        }

        /**
         * Reads errorMessage and then paymentStatus, the same order writeToParcel writes them;
         * swapping one side only would put the message into the status field.
         */
        public PaymentStatus(Parcel in) {
            errorMessage = in.readString();
            paymentStatus = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errorMessage);
            dest.writeString(paymentStatus);
        }

        public static final Creator<PaymentStatus> CREATOR = new Creator<PaymentStatus>() {
            @Override
            public PaymentStatus createFromParcel(Parcel in) {
                return new PaymentStatus(in);
            }

            @Override
            public PaymentStatus[] newArray(int size) {
                return new PaymentStatus[size];
            }
        };

        /**
         * Each constant's text is what getPaymentStatus compares the raw status against.
         */
        public enum PaymentStatusValue {
            AWAITING("awaiting"),
            PAID("paid"),
            CANCELLED("cancelled");

            private String value;

            PaymentStatusValue(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }
    }
}
