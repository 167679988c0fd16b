/*
 * Holds a user account profile read from JSON: identity, contact and address fields, preference
 * settings, identity-document fields, status numbers and timestamps. Every field is final, the
 * constructor sets each one once, and each has a plain getter. Nearly all values are strings as
 * sent. Only id, status, deleted and partnerId are typed as int, so callers must parse any dates,
 * yes/no settings or numeric codes themselves.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class User implements Serializable {

    /**
     * A primitive int, so unlike the string fields it has no null state.
     */
    @SerializedName(value = "id")
    private final int id;

    @SerializedName(value = "user_type")
    private final String userType;

    /**
     * Held as a String, so any leading zeros sent in a JSON string survive.
     */
    @SerializedName(value = "user_pin")
    private final String userPin;

    /**
     * fName and lName are stored apart from name. Nothing here joins them, so name can differ from
     * the two parts.
     */
    @SerializedName(value = "fname")
    private final String fName;

    @SerializedName(value = "lname")
    private final String lName;

    @SerializedName(value = "name")
    private final String name;

    @SerializedName(value = "phone")
    private final String phone;

    @SerializedName(value = "email")
    private final String email;

    /**
     * Checked non-null in the constructor like every other string, so code that builds a User by
     * hand must pass some text here even when there is no verification time.
     */
    @SerializedName(value = "email_verified_at")
    private final String emailVerifiedAt;

    @SerializedName(value = "country")
    private final String country;

    @SerializedName(value = "code")
    private final String code;

    @SerializedName(value = "state")
    private final String state;

    @SerializedName(value = "city")
    private final String city;

    @SerializedName(value = "postal_code")
    private final String postalCode;

    @SerializedName(value = "address")
    private final String address;

    @SerializedName(value = "gender")
    private final String gender;

    /**
     * Kept as the raw string that was sent; no date parsing happens here.
     */
    @SerializedName(value = "date_of_birth")
    private final String dateOfBirth;

    @SerializedName(value = "nationality")
    private final String nationality;

    @SerializedName(value = "lang")
    private final String lang;

    /**
     * Settings such as promotional_emails and service_updates arrive as strings, not booleans, so
     * callers compare the text themselves.
     */
    @SerializedName(value = "promotional_emails")
    private final String promotionalEmails;

    @SerializedName(value = "service_updates")
    private final String serviceUpdates;

    @SerializedName(value = "type")
    private final String type;

    /**
     * The JSON key vitual_address_status is matched exactly, and changing the annotation value
     * changes which key fills this field.
     */
    @SerializedName(value = "vitual_address_status")
    private final String vitualAddressStatus;

    /**
     * An id held as a string, unlike id and partnerId, which are ints.
     */
    @SerializedName(value = "membership_plan_id")
    private final String membershipPlanId;

    @SerializedName(value = "shipping_options")
    private final String shippingOptions;

    @SerializedName(value = "payment_mods")
    private final String paymentMods;

    /**
     * identity_type, id_number and file_identity are kept as plain strings, and no format is
     * checked here.
     */
    @SerializedName(value = "identity_type")
    private final String identityType;

    @SerializedName(value = "id_number")
    private final String idNumber;

    @SerializedName(value = "file_identity")
    private final String fileIdentity;

    /**
     * question1 and question2 hold text only; this class neither checks nor compares them.
     */
    @SerializedName(value = "question1")
    private final String question1;

    @SerializedName(value = "question2")
    private final String question2;

    /**
     * status and deleted are raw ints. This class gives their values no meaning, so callers decide
     * what each number stands for.
     */
    @SerializedName(value = "status")
    private final int status;

    @SerializedName(value = "deleted")
    private final int deleted;

    @SerializedName(value = "login_via")
    private final String loginVia;

    /**
     * As a primitive int it cannot be null, so the constructor has nothing to reject for it.
     */
    @SerializedName(value = "partner_id")
    private final int partnerId;

    /**
     * Read from created_at but named createAt, with the getter getCreateAt; both timestamps stay
     * as raw strings.
     */
    @SerializedName(value = "created_at")
    private final String createAt;

    @SerializedName(value = "updated_at")
    private final String updatedAt;

    /**
     * Takes every field in declaration order. Many neighbouring parameters are Strings, so
     * swapping two of them still compiles, and callers must match the order exactly.
     */
    public User(
            int id,
            String userType,
            String userPin,
            String fName,
            String lName,
            String name,
            String phone,
            String email,
            String emailVerifiedAt,
            String country,
            String code,
            String state,
            String city,
            String postalCode,
            String address,
            String gender,
            String dateOfBirth,
            String nationality,
            String lang,
            String promotionalEmails,
            String serviceUpdates,
            String type,
            String vitualAddressStatus,
            String membershipPlanId,
            String shippingOptions,
            String paymentMods,
            String identityType,
            String idNumber,
            String fileIdentity,
            String question1,
            String question2,
            int status,
            int deleted,
            String loginVia,
            int partnerId,
            String createAt,
            String updatedAt
    )
    {
        // Every String parameter is checked, and a null throws before any field is assigned; id,
        // status, deleted and partnerId need no check. A decoder that sets the fields directly,
        // without calling this constructor, skips these checks, so getters can still return null
        // for keys that are absent.
        Intrinsics.checkNotNullParameter(userType, "userType");
        Intrinsics.checkNotNullParameter(userPin, "userPin");
        Intrinsics.checkNotNullParameter(fName, "fName");
        Intrinsics.checkNotNullParameter(lName, "lName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(emailVerifiedAt, "emailVerifiedAt");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(promotionalEmails, "promotionalEmails");
        Intrinsics.checkNotNullParameter(serviceUpdates, "serviceUpdates");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(vitualAddressStatus, "vitualAddressStatus");
        Intrinsics.checkNotNullParameter(membershipPlanId, "membershipPlanId");
        Intrinsics.checkNotNullParameter(shippingOptions, "shippingOptions");
        Intrinsics.checkNotNullParameter(paymentMods, "paymentMods");
        Intrinsics.checkNotNullParameter(identityType, "identityType");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(fileIdentity, "fileIdentity");
        Intrinsics.checkNotNullParameter(question1, "question1");
        Intrinsics.checkNotNullParameter(question2, "question2");
        Intrinsics.checkNotNullParameter(loginVia, "loginVia");
        Intrinsics.checkNotNullParameter(createAt, "createAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        // The assignments follow the parameter list one to one, and because each field is final
        // this is its only write.
        this.id = id;
        this.userType = userType;
        this.userPin = userPin;
        this.fName = fName;
        this.lName = lName;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.emailVerifiedAt = emailVerifiedAt;
        this.country = country;
        this.code = code;
        this.state = state;
        this.city = city;
        this.postalCode = postalCode;
        this.address = address;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.nationality = nationality;
        this.lang = lang;
        this.promotionalEmails = promotionalEmails;
        this.serviceUpdates = serviceUpdates;
        this.type = type;
        this.vitualAddressStatus = vitualAddressStatus;
        this.membershipPlanId = membershipPlanId;
        this.shippingOptions = shippingOptions;
        this.paymentMods = paymentMods;
        this.identityType = identityType;
        this.idNumber = idNumber;
        this.fileIdentity = fileIdentity;
        this.question1 = question1;
        this.question2 = question2;
        this.status = status;
        this.deleted = deleted;
        this.loginVia = loginVia;
        this.partnerId = partnerId;
        this.createAt = createAt;
        this.updatedAt = updatedAt;
    }

    /**
     * The getters run in alphabetical order rather than field order, and each returns the stored
     * value with no defaulting.
     */
    public final String getAddress() {
        return address;
    }

    public final String getCity() {
        return city;
    }

    public final String getCode() {
        return code;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCreateAt() {
        return createAt;
    }

    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    public final int getDeleted() {
        return deleted;
    }

    public final String getEmail() {
        return email;
    }

    public final String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    /**
     * Named getFName and getLName to match the fName and lName fields; both return the stored text
     * as given.
     */
    public final String getFName() {
        return fName;
    }

    public final String getFileIdentity() {
        return fileIdentity;
    }

    public final String getGender() {
        return gender;
    }

    public final int getId() {
        return id;
    }

    public final String getIdNumber() {
        return idNumber;
    }

    public final String getIdentityType() {
        return identityType;
    }

    public final String getLName() {
        return lName;
    }

    public final String getLang() {
        return lang;
    }

    public final String getLoginVia() {
        return loginVia;
    }

    public final String getMembershipPlanId() {
        return membershipPlanId;
    }

    public final String getName() {
        return name;
    }

    public final String getNationality() {
        return nationality;
    }

    public final int getPartnerId() {
        return partnerId;
    }

    public final String getPaymentMods() {
        return paymentMods;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getPromotionalEmails() {
        return promotionalEmails;
    }

    public final String getQuestion1() {
        return question1;
    }

    public final String getQuestion2() {
        return question2;
    }

    public final String getServiceUpdates() {
        return serviceUpdates;
    }

    public final String getShippingOptions() {
        return shippingOptions;
    }

    public final String getState() {
        return state;
    }

    /**
     * Returns the raw int; the meaning of each value is left to callers, as noted on the field.
     */
    public final int getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final String getUserPin() {
        return userPin;
    }

    public final String getUserType() {
        return userType;
    }

    public final String getVitualAddressStatus() {
        return vitualAddressStatus;
    }


}
