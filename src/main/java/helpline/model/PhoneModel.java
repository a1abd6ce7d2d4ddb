package helpline.model;

import e.f.f.y.b_2;

/**
 * toString gives, for example, PhoneModel{mobileNumber='123', timing='9-5'}.
 */
public class PhoneModel {
    @b_2("number")
    public String mobileNumber;

    @b_2("timing")
    public String timing;

    @Override
    public String toString() {
        return "PhoneModel{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", timing='" + timing + '\'' +
                '}';
    }

}
