package cn.fenrator.dcb.entity;

/**
 * The signed social-security (medical insurance) page address.
 */
public class SocialSecurityUrlEntity {
}
